/*
 * Exposes ZooMapActivity's animalDirectionDialog as a bound mutable property reference: get and
 * set cast the stored receiver back to the activity, while name, owner and signature describe the
 * property to Kotlin reflection.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ZooMapActivityAnimalDirectionDialogProperty(activity: ZooMapActivity) : MutablePropertyReference0(
    activity) {

    override fun get(): Any? = (receiver as ZooMapActivity).animalDirectionDialog

    /**
     * Only a non-null Dialog is accepted, because any other value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as ZooMapActivity).animalDirectionDialog = value as Dialog
    }

    override val name: String
        get() = "animalDirectionDialog"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ZooMapActivity::class.java)

    override fun getSignature(): String = "getAnimalDirectionDialog()Landroid/app/Dialog;"

}
