/*
 * Exposes the activity's mRewardRunnable through a Kotlin mutable property reference bound to one
 * ZooMapActivity, with owner, name and getter signature describing that property for reflection.
 */
package com.calrerix.bannerghattazoo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class RewardRunnableRef(activity: ZooMapActivity) : MutablePropertyReference0(activity) {
    public override fun get(): Any? {
        return (receiver as ZooMapActivity).mRewardRunnable
    }
    /**
     * Storing null or a non-Runnable makes the cast throw.
     */
    public override fun set(value: Any?) {
        (receiver as ZooMapActivity).mRewardRunnable = value as Runnable
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ZooMapActivity::class.java)
    }
    override val name: String
        get() = "mRewardRunnable"
    override fun getSignature(): String {
        return "getMRewardRunnable()Ljava/lang/Runnable;"
    }
}
