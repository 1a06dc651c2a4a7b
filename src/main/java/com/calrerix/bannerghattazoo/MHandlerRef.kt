/*
 * Bound mutable property references to the mHandler field of one activity instance, so that field
 * can be read and written through Kotlin's KMutableProperty0 interface. One class targets
 * BirdsActivity and the other targets MammalsActivity. get and set cast the stored receiver back
 * to the activity.
 */
package com.calrerix.bannerghattazoo

import android.os.Handler
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to BirdsActivity.mHandler
class MHandlerRef(activity: BirdsActivity) : MutablePropertyReference0(activity) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BirdsActivity::class.java)

    }

    override fun get(): Any? {
        return (receiver as BirdsActivity).mHandler
    }

    override val name: String
        get() = "mHandler"

    /**
     * This is the JVM descriptor of the getter: it takes no arguments and returns
     * android.os.Handler.
     */
    override fun getSignature(): String {
        return "getMHandler()Landroid/os/Handler;"
    }

    /**
     * The value is cast to Handler, so null or any other type throws.
     */
    override fun set(value: Any?) {
        (receiver as BirdsActivity).mHandler = value as Handler

    }
}

// Bound mutable reference to MammalsActivity.mHandler
internal class MammalsMHandlerRef(activity: MammalsActivity) : kotlin.jvm.internal.MutablePropertyReference0Impl(activity, MammalsActivity::class.java, "mHandler", "getMHandler()Landroid/os/Handler;", 0) {

    public override fun get(): Any? {
        return (this.receiver as MammalsActivity).mHandler
    }

    public override fun set(value: Any?) {
        (this.receiver as MammalsActivity).mHandler = value as Handler
    }
}
