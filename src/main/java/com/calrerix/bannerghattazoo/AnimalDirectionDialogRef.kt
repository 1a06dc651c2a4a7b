/*
 * Presents the activity's animalDirectionDialog as a Kotlin mutable property reference bound to
 * one ZooMapActivity, so reads and writes through it go straight to that activity's field.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AnimalDirectionDialogRef(activity: ZooMapActivity) : MutablePropertyReference0(activity) {
    public override fun get(): Any? {
        return (receiver as ZooMapActivity).animalDirectionDialog
    }
    /**
     * A null or non-Dialog value makes the cast throw instead of being stored.
     */
    public override fun set(value: Any?) {
        (receiver as ZooMapActivity).animalDirectionDialog = value as Dialog
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ZooMapActivity::class.java)
    }
    override val name: String
        get() = "animalDirectionDialog"
    override fun getSignature(): String {
        return "getAnimalDirectionDialog()Landroid/app/Dialog;"
    }
}
