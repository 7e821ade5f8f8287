package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.RolePermissions
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetRolePermissionsListUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<RolePermissions>, BaseErrorResponse> {
        return repository.getRolePermissionsList()
    }
}
