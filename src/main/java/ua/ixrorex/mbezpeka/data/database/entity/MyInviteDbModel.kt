/*
 * Room table holding invite codes; the code itself is the primary key, so each code appears once.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "my_invite")
data class MyInviteDbModel(
    @PrimaryKey
    @ColumnInfo(name = "invite_code")
    var inviteCode: String
)
