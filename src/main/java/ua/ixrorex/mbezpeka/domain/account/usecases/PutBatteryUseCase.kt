/*
 * Sends an Int battery value for an account uuid to AccountRepository.putBattery and returns the
 * resulting UserConfig or error response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutBatteryUseCase(private val repository: AccountRepository) {
    /**
     * Battery has no range check here, so any Int, including a negative one, is passed on.
     */
    suspend operator fun invoke(
        uuid: String,
        battery: Int
    ): BaseResponse<UserConfig, BaseErrorResponse> {
        return repository.putBattery(uuid, battery)
    }
}
