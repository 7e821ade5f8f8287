/*
 * Saves a role request that arrives through the push-message service into the local database. It
 * does so only when both the group and the user it names already exist locally. The API service
 * field is set up at construction, but no shown method calls it.
 */
package ua.ixrorex.mbezpeka.data

import android.app.Application
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.database.entity.UserRoleRequestDbModel
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.FcmServiceRepository
import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest

class FcmServiceRepositoryImpl(private val application: Application) : FcmServiceRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService

    /**
     * Any exception from the DAO is printed and then swallowed. The caller therefore cannot tell a
     * stored request from one that was skipped or failed.
     */
    override suspend fun saveUserRoleRequest(userRoleRequest: RoleRequest) {
        try {
            // A request for a group not held locally is dropped silently. A request for an unknown
            // user is skipped the same way by the next check.
            if (dao.getSuspendGroupById(userRoleRequest.groupId).isEmpty()) return
            if (dao.getSuspendUserById(userRoleRequest.userId).isNotEmpty())
                dao.insertUserRoleRequest(
                    UserRoleRequestDbModel(
                        userRoleRequest.groupId,
                        userRoleRequest.userId,
                        userRoleRequest.role
                    )
                )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
