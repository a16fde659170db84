package nortavik

import android.content.Context
import fr.fenmeria.welmevio.activity.timeline.justificatifs.JustificatifReceiver

/** The display label of a proofs receiver. */
fun receiverLabel(receiver: JustificatifReceiver, context: Context): String = context.getString(receiver.labelRes)
