package ua.ixrorex.mbezpeka.domain.services.usecases

import ua.ixrorex.mbezpeka.domain.FcmServiceRepository
import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest

class SaveUserRoleRequestUseCase(private val repository: FcmServiceRepository) {
    suspend operator fun invoke(roleRequest: RoleRequest) {
        repository.saveUserRoleRequest(roleRequest)
    }
}
