package app.history4

import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.auth.ApiClient2
import app.history2.ActionHistoryItemApiModel
import app.history2.ActionHistoryListGetParametersApiModel
import app.historysource.SolroToSource
import app.network.ApiRequestFactory
import app.util2.AppUtils
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import java.io.Serializable
import kotlin.reflect.typeOf

class ActionHistoryApi(private val api: ApiClient2) :
    SolroToSource {
    override suspend fun loadHistory(
        count: Int,
        lastItemCreated: String?,
        lastItemId: Long?,
        exceptIdList: List<Long>?,
        model: HistoryApiParametersModel?
    ): Serializable? {
        return fetchActionHistory(
            count,
            lastItemCreated,
            lastItemId,
            exceptIdList,
            model as ActionHistoryListGetApiParametersModel?
        )
    }

    /**
     * Only targetIdList is read from model. A null model sends a null target list.
     */
    suspend fun fetchActionHistory(
        count: Int,
        lastItemCreated: String?,
        lastItemId: Long?,
        exceptIdList: List<Long>?,
        model: ActionHistoryListGetApiParametersModel?
    ): Serializable? {
        val historyType = HistoryType.ACTION
        // The constructor takes lastItemId before lastItemCreated, the reverse of this method's
        // parameter order.
        val historyParams = ActionHistoryListGetParametersApiModel(
            count,
            lastItemId,
            lastItemCreated,
            model?.targetIdList,
            exceptIdList
        )
        val requestFactory: ApiRequestFactory = api
        // The path is fixed to the ACTION history type, giving "v3/<ACTION path
        // value>/history/list/get".
        val url = requestFactory.buildUrl(
            ApiRequestFactory.replacePathParam(
                requestFactory,
                "v3/{history_type}/history/list/get",
                "history_type",
                historyType.toPathValue()
            )
        )
        val requestJson = requestFactory.json
        // The serializer is resolved at runtime from the reified type, so the cast cannot be
        // checked.
        @Suppress("UNCHECKED_CAST")
        val requestBody = requestJson.c(
            wy.f_2.E(
                requestJson.d(),
                typeOf<ActionHistoryListGetParametersApiModel>()
            ) as rz.b_2<ActionHistoryListGetParametersApiModel>,
            historyParams
        )
        val result: DataApiModel<ListApiModel<ActionHistoryItemApiModel>> = try {
            val client = requestFactory.client
            val builder = su.d_2()
            n1.e_2.H(builder, url)
            yi.a_2.d(builder, wu.c_2.a())
            builder.a(requestBody)
            val bodyType = typeOf<String>()
            builder.b(r10.d_2.K(String::class, bodyType, gw.h0_2.x(bodyType)))
            // Modifiers run after the body is attached, so they see the final request.
            requestFactory.requestModifiers?.forEach { it.applyTo(builder) }
            builder.c(yl.j_2.h())
            val response = tu.i_2(builder, client).b()
            var responseText: String = aj.a_2.I(response, yy.a_2.a)
            // Each processor may rewrite the response text; a null result aborts the request.
            requestFactory.responseProcessors?.forEach {
                responseText = it.process(requestBody, response, responseText) ?: throw rz.i_2()
            }
            decodeResponse(requestFactory, responseText)
        } catch (e: pu.m0_2) {
            // Error responses are read and decoded the same way as successful ones.
            val response = e.d()
            var responseText: String = aj.a_2.I(response, yy.a_2.a)
            requestFactory.responseProcessors?.forEach {
                responseText = it.process(requestBody, response, responseText) ?: throw rz.i_2()
            }
            decodeResponse(requestFactory, responseText)
        }
        // Only the inner list is returned; any other envelope fields in the response are dropped.
        return AppUtils.toSerializableList(result.data.list)
    }

    /**
     * Decodes the data-wrapped list envelope. Both the success and error paths call this, so a
     * malformed error body throws here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun decodeResponse(
        requestFactory: ApiRequestFactory,
        responseText: String
    ): DataApiModel<ListApiModel<ActionHistoryItemApiModel>> {
        val responseJson = requestFactory.json
        return responseJson.b(
            responseText,
            DataApiModel.Companion.serializer(
                ListApiModel.Companion.serializer(
                    wy.f_2.E(responseJson.d(), typeOf<ActionHistoryItemApiModel>())
                )
            ) as rz.b_2<DataApiModel<ListApiModel<ActionHistoryItemApiModel>>>
        )
    }
}
