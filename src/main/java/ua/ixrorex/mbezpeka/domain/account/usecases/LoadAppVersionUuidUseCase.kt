package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.AppVersions
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LoadAppVersionUuidUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return repository.loadAppVersionsUuid(uuid)
    }
}
