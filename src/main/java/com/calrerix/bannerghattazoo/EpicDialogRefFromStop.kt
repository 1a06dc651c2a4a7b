package com.calrerix.bannerghattazoo

import android.app.Dialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to BirdsActivity.epicDialog
class EpicDialogRefFromStop(activity: BirdsActivity) : MutablePropertyReference0(activity) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BirdsActivity::class.java)

    }

    /**
     * Reads the activity's field on every call, so it sees later reassignments.
     */
    override fun get(): Any? {
        return (receiver as BirdsActivity).epicDialog
    }

    override val name: String
        get() = "epicDialog"

    /**
     * Must match epicDialog's getter name and its Dialog type.
     */
    override fun getSignature(): String {
        return "getEpicDialog()Landroid/app/Dialog;"
    }

    /**
     * epicDialog is lateinit, so null or a value that is not a Dialog throws.
     */
    override fun set(value: Any?) {
        (receiver as BirdsActivity).epicDialog = value as Dialog

    }
}
