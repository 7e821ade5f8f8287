/*
 * Either a Success value or a Failure value, covariant in both types.
 */
package ua.ixrorex.mbezpeka.domain.response

sealed class BaseResponse<out S, out F> {
    data class Success<out S, out F>(val value: S) : BaseResponse<S, F>()
    data class Failure<out S, out F>(val failure: F) : BaseResponse<S, F>()
}
