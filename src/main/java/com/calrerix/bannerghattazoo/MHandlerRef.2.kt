package com.calrerix.bannerghattazoo

import android.os.Handler

// Bound mutable reference to MammalsActivity.mHandler
internal class MHandlerRef(activity: MammalsActivity) : kotlin.jvm.internal.MutablePropertyReference0Impl(activity, MammalsActivity::class.java, "mHandler", "getMHandler()Landroid/os/Handler;", 0) {

    public override fun get(): Any? {
        return (this.receiver as MammalsActivity).mHandler
    }

    /**
     * The cast is to non-null Handler, so setting null throws instead of clearing the field.
     */
    public override fun set(value: Any?) {
        (this.receiver as MammalsActivity).mHandler = value as Handler
    }
}
