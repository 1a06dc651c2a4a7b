/*
 * Bound mutable property references to the mRunnable field of one activity instance, so it can be
 * read and written through Kotlin's KMutableProperty0 interface. There are two of them, one for
 * BirdsActivity and one for MammalsActivity. Each casts its stored receiver back to the activity.
 */
package com.calrerix.bannerghattazoo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to BirdsActivity.mRunnable
class MRunnableRef(activity: BirdsActivity) : MutablePropertyReference0(activity) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BirdsActivity::class.java)

    }

    override fun get(): Any? {
        return (receiver as BirdsActivity).mRunnable
    }

    override val name: String
        get() = "mRunnable"

    override fun getSignature(): String {
        // This is the JVM descriptor of the getter: it takes no arguments and returns
        // java.lang.Runnable.
        return "getMRunnable()Ljava/lang/Runnable;"
    }

    /**
     * The value is cast to Runnable, so null or any other type throws.
     */
    override fun set(value: Any?) {
        (receiver as BirdsActivity).mRunnable = value as Runnable

    }
}

// Bound mutable reference to MammalsActivity.mRunnable
internal class MammalsMRunnableRef(activity: MammalsActivity) : kotlin.jvm.internal.MutablePropertyReference0Impl(activity, MammalsActivity::class.java, "mRunnable", "getMRunnable()Ljava/lang/Runnable;", 0) {

    public override fun get(): Any? {
        return (this.receiver as MammalsActivity).mRunnable
    }

    /**
     * As for BirdsActivity, a null or non-Runnable value throws on the cast.
     */
    public override fun set(value: Any?) {
        (this.receiver as MammalsActivity).mRunnable = value as Runnable
    }
}
