/*
 * Wraps the epicDialog field of a MammalsActivity as a mutable property object, reading and
 * writing it exactly as EpicDialogRef does.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog

// Bound mutable reference to MammalsActivity.epicDialog
internal class EpicDialogStopRef(activity: MammalsActivity) : kotlin.jvm.internal.MutablePropertyReference0Impl(activity, MammalsActivity::class.java, "epicDialog", "getEpicDialog()Landroid/app/Dialog;", 0) {

    public override fun get(): Any? {
        return (this.receiver as MammalsActivity).epicDialog
    }

    /**
     * The cast to Dialog? accepts null but rejects any other type.
     */
    public override fun set(value: Any?) {
        (this.receiver as MammalsActivity).epicDialog = value as Dialog?
    }
}
