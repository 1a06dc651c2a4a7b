/*
 * Exposes ZooMapActivity's epicDialog as a bound mutable property reference, reading and writing
 * it on the stored activity receiver. Name, owner and getter signature are what Kotlin reflection
 * reports for it.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ZooMapActivityEpicDialogProperty(activity: ZooMapActivity) : MutablePropertyReference0(
    activity) {

    override fun get(): Any? = (receiver as ZooMapActivity).epicDialog

    /**
     * A null or non-Dialog value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as ZooMapActivity).epicDialog = value as Dialog
    }

    override val name: String
        get() = "epicDialog"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ZooMapActivity::class.java)

    override fun getSignature(): String = "getEpicDialog()Landroid/app/Dialog;"

}
