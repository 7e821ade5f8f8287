/*
 * Wraps the repository's VPN DNS lookup as a callable suspend use case and returns the
 * repository's response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.vpn.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.vpn.entity.VpnDns

class GetVpnDnsUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<VpnDns>, BaseErrorResponse> =
        repository.getVpnDns()
}
