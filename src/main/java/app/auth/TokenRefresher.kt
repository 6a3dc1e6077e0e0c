package app.auth

import api.json.JsonCodec
import api.loader.PageLoader
import api.model.ApplicationAuthorizationApiModel
import api.model.DataApiModel
import api.service.ApiRequestFactory
import galnolia.ApiRequestHandler

class TokenRefresher(
    context: ju.e_2,
    codec: JsonCodec,
    pageLoaders: List<PageLoader>,
    errorHandlers: List<ApiRequestHandler>,
    callback: zv.a_2
) : ApiRequestFactory(context, codec, pageLoaders, errorHandlers, callback) {

    suspend fun refreshToken(
        refreshToken: String
    ): DataApiModel<ApplicationAuthorizationApiModel> {
        val params = linkedMapOf(
            "Refresh-Token" to refreshToken
        )
        val url = buildUrl("v1/application/authorization/refresh")

        return try {
            val req = su.d_2()
            wu.y_2.b(req.a, url)
            params.forEach { (k, v) ->
                om.j_2.k(req, k, v)
            }
            // Page loaders run in list order, only after every params entry has been applied to
            // the request.
            pageLoaders.forEach { it.load(req) }
            req.c(wu.r_2.c)
            val res = tu.i_2(req, context).b()
            // Each handler receives the previous handler's output, the first gets the raw response
            // body, and the final result is what gets decoded.
            val body = aj.a_2.I(res, yy.a_2.a)
            // A handler returning null aborts the refresh
            val rawResult =
                errorHandlers.fold(body, { b, i -> i.request(null, res, b) ?: throw rz.i_2(0) })
            codec.decodeFromString(
                rawResult,
                DataApiModel.serializer(ApplicationAuthorizationApiModel.serializer())
            )
        } catch (e: pu.m0_2) {
            // Error responses go through the same handlers and are decoded as well
            val res = e.b
            // This mirrors the success path, so any change to handler order or decoding must be
            // made in both branches.
            val body = aj.a_2.I(res, yy.a_2.a)
            val rawResult =
                errorHandlers.fold(body, { b, i -> i.request(null, res, b) ?: throw rz.i_2(0) })
            codec.decodeFromString(
                rawResult,
                DataApiModel.serializer(ApplicationAuthorizationApiModel.serializer())
            )
        }
    }
}
