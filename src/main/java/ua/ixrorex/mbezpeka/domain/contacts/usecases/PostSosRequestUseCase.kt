package ua.ixrorex.mbezpeka.domain.contacts.usecases

import ua.ixrorex.mbezpeka.domain.ContactRepository
import ua.ixrorex.mbezpeka.domain.contacts.entity.Sos
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostSosRequestUseCase(private val repository: ContactRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<Sos, BaseErrorResponse> {
        return repository.postSosRequest(uuid)
    }
}
