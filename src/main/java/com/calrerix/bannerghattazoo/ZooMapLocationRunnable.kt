/*
 * Decides on each run whether the map should follow the user's location, using a counter and flag
 * held on ZooMapActivity. A camera move zeroes the counter and switches tracking off, and each
 * later run counts up until the counter reaches iCounter, when tracking resumes. On that
 * resumption, a pending animal search offers a walking-directions dialog. When tracking is on, the
 * position update goes through getMyUpdatedLocation above Android M, or else moves the MYSELF
 * marker and the camera directly.
 */
package com.calrerix.bannerghattazoo

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Runs one location-tracking step. It reads and writes the activity's tracking state, and mMap and
 * location must already be set or reading them throws.
 */
internal class ZooMapLocationRunnable(private val activity: ZooMapActivity) : Runnable
{
    override fun run()
    {
        // Moving the camera by hand pauses location tracking
        activity.mMap.setOnCameraMoveListener {
            activity.enableLocationTrackingFlag = false
            activity.locationTrackingCounter = 0
        }
        val lng = LatLng(activity.location!!.latitude, activity.location!!.longitude)
        activity.latitude = activity.location!!.latitude
        activity.longitude = activity.location!!.longitude
        // The first load turns tracking on at once and sets the counter to 1, so later runs count
        // from there.
        if (activity.locationTrackingCounter == 0 && activity.firstLoadFlag) {
            activity.enableLocationTrackingFlag = true
            activity.locationTrackingCounter = activity.locationTrackingCounter + 1
            activity.firstLoadFlag = false
        } else if (activity.locationTrackingCounter >= activity.iCounter && activity.enableLocationTrackingFlag == false
        ) {
            // The counter is not incremented in this branch, so it stays at iCounter and tracking
            // stays on until the camera moves again. Example with iCounter 3: after a camera move
            // the runs go 0→1, 1→2 and 2→3 with tracking off, and the fourth run enables it.
            activity.enableLocationTrackingFlag = true
            if (activity.searchAnimalFlag) {
                // The flag is cleared before the intent is checked, so each search gets at most
                // one offer, even when no app can handle the intent.
                activity.searchAnimalFlag = false
                // The query holds the searched enclosure's coordinates, and mode=w asks for
                // walking directions.
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + activity.AnimalDirectionLat + "," + activity.AnimalDirectionLog + "&mode=w")
                val mapIntent: Intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Offer walking directions to the searched enclosure in Google Maps
                if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                    val animalDirectionDialog = Dialog(
                        activity,
                        R.style.DialogTheme
                    )
                    // The dialog is stored on the activity, so the button listeners below dismiss
                    // it through that field.
                    activity.animalDirectionDialog = animalDirectionDialog
                    animalDirectionDialog.setContentView(R.layout.animal_direction_toast)
                    activity.animalDirectionDialog.findViewById<TextView>(R.id.dircHeader).setText(
                        "Do you wish to see the directions to the "+activity.searchloc+" Enclosure? This would open Google Maps App."
                    )
                    activity.animalDirectionDialog.findViewById<ImageView>(R.id.dircHeaderImg).setImageResource(
                        R.drawable.bann_zoo_header_light_50
                    )
                    activity.animalDirectionDialog.findViewById<ImageView>(R.id.imgAnimal).setImageResource(
                        activity.AnimalMarker
                    )

                    if (activity.animalDirectionDialog != null) animalDirectionDialog.show()
                    // The dialog cannot be cancelled, so only the close, cancel and direction
                    // buttons can leave it.
                    activity.animalDirectionDialog.setCancelable(false)
                    val btnClose: ImageView =
                        activity.animalDirectionDialog.findViewById<ImageView>(R.id.direction_close_button)
                    val btnDirection: Button =
                        activity.animalDirectionDialog.findViewById<Button>(R.id.btnDirection)
                    // Every button clears the stored target coordinates and marker to 0.
                    btnClose.setOnClickListener {
                        activity.animalDirectionDialog.dismiss()
                        activity.AnimalDirectionLat = 0.0
                        activity.AnimalDirectionLog = 0.0
                        activity.AnimalMarker = 0
                    }
                    btnDirection.setOnClickListener {
                        // The intent is pinned to the Google Maps package and resolved again. If
                        // that fails, the dialog stays open, but the target is still cleared.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(mapIntent)
                            activity.animalDirectionDialog.dismiss()
                        }
                        activity.AnimalDirectionLat = 0.0
                        activity.AnimalDirectionLog = 0.0
                        activity.AnimalMarker = 0
                    }
                    activity.animalDirectionDialog.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
                        activity.animalDirectionDialog.dismiss()
                        activity.AnimalDirectionLat = 0.0
                        activity.AnimalDirectionLog = 0.0
                        activity.AnimalMarker = 0
                    }
                }
            }
        } else if (activity.locationTrackingCounter >= activity.iCounter && activity.enableLocationTrackingFlag == true
        ) {
            activity.enableLocationTrackingFlag = true
        } else if (activity.locationTrackingCounter < activity.iCounter && activity.enableLocationTrackingFlag == false
        ) {
            // Below iCounter, tracking is always off after the step, whatever the flag was before,
            // and the counter moves one closer to resuming.
            activity.enableLocationTrackingFlag = false
            activity.locationTrackingCounter = activity.locationTrackingCounter + 1
        } else if (activity.locationTrackingCounter < activity.iCounter && activity.enableLocationTrackingFlag == true
        ) {
            activity.enableLocationTrackingFlag = false
            activity.locationTrackingCounter = activity.locationTrackingCounter + 1
        }

        if (activity.enableLocationTrackingFlag) {
            // Only API levels above M (23) take the activity's own update path.
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M) {
                activity.getMyUpdatedLocation()
            }else{
                // On older versions, the marker and the camera jump straight to the last read
                // location at myselfZoomValue.
                activity.MYSELF.setPosition(lng)
                activity.MYSELF.showInfoWindow()
                activity.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, activity.myselfZoomValue))
            }
        }
    }
}
