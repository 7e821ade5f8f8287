package ua.ixrorex.mbezpeka.data.network.model.directory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaqDto(
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("priority") var priority: Int,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
)
