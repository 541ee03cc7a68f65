/*
 * Fetches a survey by id and posts survey answers through the API, turning thrown exceptions into
 * Resource.Error values instead of letting them reach the caller. getSurveys first wraps the raw
 * call into a Resource of the DTO, then maps that into a domain SurveyResponse. sendAnswers
 * converts the domain request to a DTO before posting. Both methods rethrow cancellation.
 */
package com.prilelor.uvnative.data.repository.survey

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.entity.survey.AnswerRequest
import com.prilelor.uvnative.data.entity.survey.Item
import com.prilelor.uvnative.data.entity.survey.Question
import com.prilelor.uvnative.data.entity.survey.SurveyResponse
import com.prilelor.uvnative.data.entity.survey.toAnswerRequestDto
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.feedback.SurveyResponseDto
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class SurveyRemoteDatasource @Inject constructor(
    private val api: NebulaApi
) {
    /**
     * Returns Success with the mapped survey, or Error with an HTTP status, -1 or 0 as its code.
     */
    suspend fun getSurveys(id: String): Resource<SurveyResponse> {
        val networkResult: Resource<SurveyResponseDto> = try {
            Resource.Success(api.getSurveys(id))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a failed request.
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                // An HTTP failure keeps its status, for example 404, as the Error code, with the
                // message and server code taken from toServerError.
                Resource.Error(e.code(), serverError.message, serverError.serverCode)
            } else {
                // -1 marks a connectivity failure, 0 any other failure
                Resource.Error(if (e is IOException) -1 else 0, serverError.message, serverError.serverCode)
            }
        }

        // The try builds only Success or Error, so the Loading branch is here just to keep the
        // when exhaustive; the Error branch replaces a null message with an empty string.
        return when (networkResult) {
            is Resource.Error ->
                Resource.Error(
                    networkResult.code,
                    networkResult.message ?: "",
                    networkResult.description
                )

            is Resource.Loading ->
                Resource.Loading()

            is Resource.Success -> {
                val dto = networkResult.data

                // Questions are sorted by their order field, and so are the items inside each
                // question, so server orders 3, 1, 2 become 1, 2, 3. Because sortedBy is stable,
                // ties keep the server's order, and a null item list becomes an empty list.
                val domain = SurveyResponse(
                    active = dto!!.active,
                    description = dto.description,
                    id = dto.id,
                    questions = dto.questions.map { q ->
                        Question(
                            description = q.description,
                            id = q.id,
                            items = q.items?.map {
                                Item(
                                    id = it.id,
                                    order = it.order,
                                    title = it.title,
                                    value = it.value
                                )
                            }?.sortedBy { it.order } ?: emptyList(),
                            layout = q.layout,
                            optional = q.optional,
                            order = q.order,
                            placeholder = q.placeholder,
                            title = q.title,
                            type = q.type
                        )
                    }.sortedBy { it.order },
                    title = dto.title,
                    type = dto.type
                )

                Resource.Success(domain)
            }
        }
    }

    /**
     * The domain request is converted to a DTO here, so callers never build the DTO themselves.
     */
    suspend fun sendAnswers(request: AnswerRequest): Resource<Unit> =
        try {
            api.postSurveyAnswers(request.toAnswerRequestDto())
            // Success is returned only once the post completes without throwing, and any response
            // value is discarded.
            Resource.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                Resource.Error(e.code(), serverError.message, serverError.serverCode)
            } else {
                // -1 marks a connectivity failure, 0 any other failure
                Resource.Error(if (e is IOException) -1 else 0, serverError.message, serverError.serverCode)
            }
        }
}
