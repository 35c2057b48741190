/*
 * Routes broadcasts for several owners through one BroadcastReceiver class. The kind fixed at
 * construction chooses a branch in onReceive, which casts target to that branch's type and calls
 * into it. Branches forward to a single callback, log or schedule work, fan an intent out to
 * matching receivers in a locked registry, or toggle a flag on unlock and screen off. Others
 * classify the active network into a numeric code or react to screen on and off for a live
 * service.
 */
package app.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.internal.ads.cr0
import com.google.android.gms.internal.ads.cx0
import com.google.android.gms.internal.ads.gs0
import com.google.android.gms.internal.ads.v9_2
import com.google.android.gms.internal.measurement.ca_2

import livewallpaper.aod.screenlock.zipper.service.LiveService
import livewallpaper.aod.screenlock.zipper.service.LockScreenService

import lockscreen.ScreenOffHandler

import x6.p2_2

// Hands each broadcast to the handler selected by kind.
class MultiplexReceiver(@JvmField val kind:Int,@JvmField val target:Any?):BroadcastReceiver() {
    /**
     * Same as the primary constructor with the arguments swapped; kind still picks the branch.
     */
    constructor(target:Any?,kind:Int):this(kind,target)

    /**
     * Fixes kind to 9, the branch that casts target to p2_2.
     */
    constructor(target:p2_2):this(9,target)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Each branch casts target only when it runs, so a target of the wrong type throws
        // ClassCastException on the first broadcast, not at construction.
        when(kind){
            0->{
                (target as c0_2).h()
                return
            }
            1->{
                // A null intent is dropped rather than passed on.
                if (intent != null) {
                    (target as h3.c_2).f(intent)
                }
                return
            }
            9->{
                // A null intent and a null action each log a message and return without further
                // work.
                if(intent==null)
                 { val logger = (target as p2_2).B
                   p2_2.e(logger)
                   logger.C.b("App receiver called with null intent")
                        return}
                val action=intent.action
                if(null==action)
                {  val logger = (target as p2_2).B
                   p2_2.e(logger)
                   logger.C.b("App receiver called with null action")
                    return}
                val service = target as p2_2
                if("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"==action)
                {ca_2.a()
                    // When service.z.A(null, x6.u_2.C0) is false, the branch returns with no log
                    // and no scheduling.
                    if(!service.z.A(null,x6.u_2.C0))
                    return
                    val logger = service.B
                    p2_2.e(logger)
                    logger.H.b("App receiver notified triggers are available")
                    val scheduler = service.C
                    p2_2.e(scheduler)
                    scheduler.z(androidx.activity.j_2(26,service))
                    return
                }
                // Any other non-null action ends here and is logged as unknown.
                val logger = service.B
                p2_2.e(logger)
                logger.C.b("App receiver called with unknown action")
                return
            }
            3->{
                a3.a_2.u(target)
                throw NullPointerException()
            }
            4->{
                val registry = target as m2.g_2
                // The lock on registry is held while matching and while calling every matched
                // receiver, so other code synchronized on registry waits until dispatch ends.
                synchronized(registry) {
                    // Matches are collected before any onReceive call, so the map is not being
                    // iterated while receivers run. Example: with entries A for SCREEN_ON and B
                    // for SCREEN_OFF, a SCREEN_OFF intent reaches only B.
                    val receivers = ArrayList<BroadcastReceiver>()
                    for (entry in (registry.x as Map<*, *>).entries) {
                        if ((entry.value as IntentFilter).hasAction(intent!!.action)) {
                            receivers.add(entry.key as BroadcastReceiver)
                        }
                    }
                    var i = 0
                    val size = receivers.size
                    while (i < size) {
                        receivers[i].onReceive(context, intent)
                        i+=1
                    }
                }
                return
            }
            5->{
                // Unlock sets e to true and screen off sets it to false; any other action leaves
                // it unchanged.
                if(Intent.ACTION_USER_PRESENT == intent!!.action)
                    (target as v5.m0_2).e = true
                else if(Intent.ACTION_SCREEN_OFF == intent.action)
                    (target as v5.m0_2).e = false
                return
            }
            6->{
                (target as  v9_2).d()
                return
            }
            7->{
                (target as  cb_2).c(3)
                return
            }
            8->{
                // Maps the active network to a code. It is 0 when there is no ConnectivityManager
                // or a SecurityException occurs, and 1 when there is no network or it is not
                // connected. Wi-Fi gives 2, WiMAX 5, Ethernet 7 and other non-mobile types 8,
                // while mobile types take a code chosen by subtype.
                val connectivityManager=context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkType=
                        if (connectivityManager == null) {
                            0
                        } else {
                            var networkInfo:NetworkInfo?
                            var denied = false
                            try {
                                 networkInfo = connectivityManager.activeNetworkInfo
                            } catch (e: SecurityException) {
                                 networkInfo = null
                                 denied = true
                            }
                            if (denied) {
                                0
                            } else if (networkInfo == null || !networkInfo.isConnected()) {
                                1
                            } else {
                                val type = networkInfo.type
                                if (type == ConnectivityManager.TYPE_WIFI) {
                                    2
                                } else if (type != ConnectivityManager.TYPE_MOBILE &&
                                           type != ConnectivityManager.TYPE_MOBILE_DUN &&
                                           type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                    if (type == ConnectivityManager.TYPE_WIMAX) {
                                        5
                                    } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                                        7
                                    } else 8
                                } else {
                                    // Example: a mobile network with subtype LTE gives 5, EDGE
                                    // gives 3 and HSPA gives 4, while unlisted subtypes give 6.
                                    when (networkInfo.subtype) {
                                        TelephonyManager.NETWORK_TYPE_GPRS -> 3
                                      TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                      TelephonyManager.NETWORK_TYPE_UMTS -> 4
                                      TelephonyManager.NETWORK_TYPE_CDMA -> 4
                                      TelephonyManager.NETWORK_TYPE_EVDO_0 -> 4
                                      TelephonyManager.NETWORK_TYPE_EVDO_A -> 4
                                      TelephonyManager.NETWORK_TYPE_1xRTT -> 4
                                      TelephonyManager.NETWORK_TYPE_HSDPA -> 4
                                      TelephonyManager.NETWORK_TYPE_HSUPA -> 4
                                      TelephonyManager.NETWORK_TYPE_HSPA -> 4
                                      TelephonyManager.NETWORK_TYPE_IDEN -> 4
                                      TelephonyManager.NETWORK_TYPE_EVDO_B -> 4
                                      TelephonyManager.NETWORK_TYPE_LTE -> 5
                                      TelephonyManager.NETWORK_TYPE_EHRPD -> 4
                                      TelephonyManager.NETWORK_TYPE_HSPAP -> 4
                                      TelephonyManager.NETWORK_TYPE_GSM -> 6
                                      TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                      TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                      19 -> 6
                                      // NR gives 9 only when cx0.a is at least 29, otherwise 0.
                                      TelephonyManager.NETWORK_TYPE_NR -> if (cx0.a >= 29) 9 else 0
                                      else -> 6
                                    }
                                }
                            }
                        }
                // Only code 5 with cx0.a at least 31 tries the telephony callback; every other
                // combination goes straight to gs0.d with the computed code.
                if(cx0.a>=31&&networkType==5){
                    val observer = target as gs0
                    var telephonyManager: TelephonyManager? = null
                    var failed = false
                    try {
                        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    } catch (e: RuntimeException) {
                        // If getting the service throws, registration is skipped and the code
                        // falls through to gs0.d(5, observer).
                        failed = true
                    }
                    if (!failed) {
                        val manager = telephonyManager!!
                        try {
                            // The cr0 callback wraps observer and is registered and then
                            // unregistered at once. On success the method returns without calling
                            // gs0.d.
                            val callback = cr0(observer)
                            manager.registerTelephonyCallback(context.mainExecutor, callback)
                            manager.unregisterTelephonyCallback(callback)
                            return
                        } catch (e: RuntimeException) {
                            // report the plain network type below
                        }
                    }
                    gs0.d(5, observer)
                }
                else
                    gs0.d(networkType, target as gs0)
                return
            }
            else ->{
                // Reached for kind 2 and for any kind without its own branch.
                val action = intent?.action
                val keyguardManager=context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if( action == Intent.ACTION_SCREEN_OFF)
                    ScreenOffHandler.onScreenOff(target as LiveService)
                else if( action == Intent.ACTION_SCREEN_ON) {
                    val service = target as LiveService
                    if(LockScreenService.instance == null)
                        service.stopService(Intent(service,LockScreenService::class.java))
                }
            }
        }
    }
}
