/*
 * Forwards a photo post, given an account uuid, a camera value and a file name, to
 * AccountRepository.postPhoto with no checks of its own.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostPhotoUseCase(private val repository: AccountRepository) {
    /**
     * Returns the repository's BaseResponse as is, so the caller handles both success and error.
     */
    suspend operator fun invoke(
        uuid: String,
        camera: String,
        fileName: String
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postPhoto(uuid, camera, fileName)
    }
}
