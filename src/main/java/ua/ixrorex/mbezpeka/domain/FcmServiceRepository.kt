/*
 * Declares one suspend call that accepts a RoleRequest and returns nothing.
 */
package ua.ixrorex.mbezpeka.domain

import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest

interface FcmServiceRepository{

    suspend fun saveUserRoleRequest(userRoleRequest: RoleRequest)
}
