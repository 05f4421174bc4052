package app.care.master.acc_fragments.white_flow.stepper

import app.care.master.R
import android.os.Parcel
import android.os.Parcelable
import app.cooling.FeatureType
import items.ListItem

/**
 * Data of the white-flow stepper screens: what a step screen is opened with (ProcessData), the
 * step list a result screen shows (StepItem) and its rows (ItemWhiteStepper).
 */
class AccWhiteStepperWork private constructor() {

    /**
     * Arguments handed from one stepper screen to the next: the feature, the title of the step
     * (a string resource, or none), the step number and a feature value (the e-mail to check for
     * SOLVALOR). The parcel holds them in this order.
     */
    data class ProcessData(
        val feature: FeatureType,
        val textRes: Int?,
        val step: Int,
        val extra: String? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stored by enum name, so a renamed FeatureType constant cannot be read back from a
            // saved parcel.
            dest.writeString(feature.name)
            // writeValue keeps a null textRes distinct from 0, and readValue returns it as null.
            dest.writeValue(textRes)
            dest.writeInt(step)
            dest.writeString(extra)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProcessData> = object : Parcelable.Creator<ProcessData> {
                // Fields are read in the same order they are written. valueOf throws if the name
                // matches no constant.
                override fun createFromParcel(parcel: Parcel): ProcessData = ProcessData(
                    FeatureType.valueOf(parcel.readString()!!),
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readInt(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ProcessData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A feature's step titles (string resources) and how many of them are done.
     */
    data class StepItem(val feature: FeatureType, val index: Int, val ids: List<Int>)

    /** One step row: a done or pending icon and the step title. */
    data class ItemWhiteStepper(private val rowId: String, val iconRes: Int, val titleRes: Int) : ListItem() {
        override fun getId(): String = rowId
    }

    companion object {
        private const val ICON_DONE = R.drawable.ic_step_done
        private const val ICON_PENDING = R.drawable.ic_step_pending

        /** One row per step title; the first index steps are shown as done. */
        @JvmStatic
        fun toItems(stepItem: StepItem): List<ListItem> = stepItem.ids.mapIndexed { position, titleRes ->
            ItemWhiteStepper(
                stepItem.feature.name + position,
                if (position < stepItem.index) ICON_DONE else ICON_PENDING,
                titleRes
            )
        }
    }
}
