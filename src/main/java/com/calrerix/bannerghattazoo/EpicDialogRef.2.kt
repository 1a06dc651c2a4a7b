package com.calrerix.bannerghattazoo

import android.app.Dialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound mutable property reference to ZooMapActivity.epicDialog. Get and set go straight to the
 * field on the given activity.
 */
internal class EpicDialogRef(activity: ZooMapActivity) : MutablePropertyReference0(activity) {
    public override fun get(): Any? {
        return (receiver as ZooMapActivity).epicDialog
    }
    public override fun set(value: Any?) {
        (receiver as ZooMapActivity).epicDialog = value as Dialog?
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ZooMapActivity::class.java)
    }
    override val name: String
        get() = "epicDialog"
    override fun getSignature(): String {
        // JVM descriptor of the epicDialog getter.
        return "getEpicDialog()Landroid/app/Dialog;"
    }
}
