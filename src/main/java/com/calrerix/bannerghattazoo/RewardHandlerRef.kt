/*
 * Wraps the activity's mRewardHandler as a Kotlin mutable property reference bound to one
 * ZooMapActivity; get and set read and write that field directly on the receiver.
 */
package com.calrerix.bannerghattazoo

import android.os.Handler

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class RewardHandlerRef(activity: ZooMapActivity) : MutablePropertyReference0(activity) {
    public override fun get(): Any? {
        return (receiver as ZooMapActivity).mRewardHandler
    }
    /**
     * Any value that is not a Handler, null included, makes the cast throw.
     */
    public override fun set(value: Any?) {
        (receiver as ZooMapActivity).mRewardHandler = value as Handler
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ZooMapActivity::class.java)
    }
    override val name: String
        get() = "mRewardHandler"
    override fun getSignature(): String {
        return "getMRewardHandler()Landroid/os/Handler;"
    }
}
