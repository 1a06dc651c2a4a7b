/*
 * Presents one MammalsActivity's epicDialog field as a Kotlin mutable property object, so code can
 * read or replace the dialog through get and set.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog

// Bound mutable reference to MammalsActivity.epicDialog
internal class EpicDialogRef(activity: MammalsActivity) : kotlin.jvm.internal.MutablePropertyReference0Impl(activity, MammalsActivity::class.java, "epicDialog", "getEpicDialog()Landroid/app/Dialog;", 0) {

    public override fun get(): Any? {
        return (this.receiver as MammalsActivity).epicDialog
    }

    /**
     * A null value clears the dialog; any value that is not a Dialog throws ClassCastException.
     */
    public override fun set(value: Any?) {
        (this.receiver as MammalsActivity).epicDialog = value as Dialog?
    }
}
