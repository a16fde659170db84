/*
 * Models a set of opening and closing hours, with one string pair per weekday-named property plus
 * a free-text message. Each property is bound to its JSON key through Gson's SerializedName.
 * Values stay raw strings, so the time format is up to whoever reads them.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null. Expose only filters
 * fields when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
data class HorairePJ(
    @SerializedName("daHhOuvLu")
    @Expose
    var openMonday: String? = null,
    @SerializedName("daHhOuvMa")
    @Expose
    var openTuesday: String? = null,
    @SerializedName("daHhOuvMe")
    @Expose
    var openWednesday: String? = null,
    @SerializedName("daHhOuvJe")
    @Expose
    var openThursday: String? = null,
    @SerializedName("daHhOuvVe")
    @Expose
    var openFriday: String? = null,
    @SerializedName("daHhOuvSa")
    @Expose
    var openSaturday: String? = null,
    @SerializedName("daHhOuvDi")
    @Expose
    var openSunday: String? = null,
    @SerializedName("daHhFermtLu")
    @Expose
    var closeMonday: String? = null,
    @SerializedName("daHhFermtMa")
    @Expose
    var closeTuesday: String? = null,
    @SerializedName("daHhFermtMe")
    @Expose
    var closeWednesday: String? = null,
    @SerializedName("daHhFermtJe")
    @Expose
    var closeThursday: String? = null,
    @SerializedName("daHhFermtVe")
    @Expose
    var closeFriday: String? = null,
    @SerializedName("daHhFermtSa")
    @Expose
    var closeSaturday: String? = null,
    @SerializedName("daHhFermtDi")
    @Expose
    var closeSunday: String? = null,
    @SerializedName("liMsgCplt")
    @Expose
    var complementaryMessage: String? = null
)
