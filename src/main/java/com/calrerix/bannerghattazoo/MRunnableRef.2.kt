package com.calrerix.bannerghattazoo

// Bound mutable reference to MammalsActivity.mRunnable
internal class MRunnableRef(activity: MammalsActivity) : kotlin.jvm.internal.MutablePropertyReference0Impl(activity, MammalsActivity::class.java, "mRunnable", "getMRunnable()Ljava/lang/Runnable;", 0) {

    public override fun get(): Any? {
        return (this.receiver as MammalsActivity).mRunnable
    }

    /**
     * The cast is to non-null Runnable, so a null value throws instead of clearing the field.
     */
    public override fun set(value: Any?) {
        (this.receiver as MammalsActivity).mRunnable = value as Runnable
    }
}
