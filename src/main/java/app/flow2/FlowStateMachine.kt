/*
 * Runs a set of suspending bodies behind one three-argument callable. invoke builds a fresh
 * instance that carries the same kind and stored data, copies its first two arguments into
 * collector and block (swapped for some kinds), and starts invokeSuspend with the third argument
 * as the continuation. invokeSuspend dispatches on kind, then on label, which records how far a
 * body got before a call returned the suspended marker, so that a later resume continues from that
 * point. The bodies emit loaded or transformed values to a collector or shared emitter, run HTTP
 * pipeline steps with error reporting, or start and collect flows for screen models. collector and
 * block carry live values across a suspension and are cleared before a body's final call.
 */
package app.flow2

import app.collectors.IndexedCollector
import app.common.callback.Function3
import app.common.coroutine.Continuation2
import app.common.coroutine.CoroutineSingletons
import app.common.coroutine.SuspendLambda
import app.common.coroutine.Unit
import app.content.ContentController
import app.content.ContentRequest
import app.flowbuilder.LambdaFlow
import app.http.call.ClientCall
import app.http.client.ClientCore
import app.http.pipeline.PipelineStep
import app.http.plugins.BuilderRequest
import app.http.plugins.ErrorPlugin
import app.http.plugins.ErrorPluginKeys
import app.http.plugins.RequestSender
import httpclient.request.RequestBuilder
import app.http.response.ClientResponse
import app.http.util.ExceptionUtils
import app.lambda.CallbackLambda
import app.list.ListModel
import app.list.ListTransform
import app.notifications.history.SideSheetEdgeHelper
import app.repository.RepositoryLoad
import app.repository.RepositoryQuery
import app.screens.CredentialsCollector
import app.screens.CredentialsModel
import app.screens.FallbackLoad
import app.screens.FallbackTransform
import app.screens.FullLoad
import app.screens.FullTransform
import app.screens.PrimaryLoad
import app.screens.PrimaryModel
import app.screens.PrimaryTransform
import app.screens.SourceCollector
import app.screens.SourceLoad
import app.screens.SourceModel
import app.screens.SourceTransform
import app.storage.CredentialsSourceImpl
import app.storage.ValueSourceImpl
import app.tasks.TaskChecks
import app.tasks.TaskHandle
import app.tasks.TaskScope
import java.util.concurrent.CancellationException

/**
 * Several three-argument suspend lambdas sharing one class; [kind] selects the body that runs.
 */
class FlowStateMachine : SuspendLambda, Function3 {

    /**
     * Resume point within the current body: 0 before the first call that may suspend, and raised
     * just before each such call. A label that the current body does not handle throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the first invoke argument for most kinds, and the second for kinds 8 to 10. A body
     * also uses it to keep its emit or pipeline target across a suspension.
     */
    @JvmField
    var collector: Any? = null

    /**
     * Fixed for each instance. It picks how invoke maps its arguments and which branch of
     * invokeSuspend runs. Any value outside 0 to 11 takes the last branch, which treats function
     * as a two-argument callable.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the second invoke argument for most kinds, the first for kinds 8 to 10, and the
     * controller for kind 2. A body later uses it to save a job, call or exception that it needs
     * after resuming.
     */
    @JvmField
    var block: Any? = null

    /**
     * The callable or model for each kind, for example a ClientCore for kind 3, an ErrorPlugin for
     * kinds 8 to 10 and a ListModel for kind 11.
     */
    @JvmField
    val function: Any?

    constructor(controller: ContentController, request: ContentRequest, continuation: Continuation2?) : super(3, continuation) {
        // Kind 2 captures the controller and the request here, so invoke does not read its first
        // two arguments for this kind.
        kind = 2
        block = controller
        function = request
    }

    /**
     * Used for kinds whose function needs no typed constructor. collector and block start null and
     * are filled by invoke.
     */
    constructor(function: Any?, continuation: Continuation2?, kind: Int) : super(3, continuation) {
        this.kind = kind
        this.function = function
    }

    constructor(function: Function2<*, *, *>, continuation: Continuation2?) : super(3, continuation) {
        // Instances built from a two-argument callable take the last branch of invokeSuspend,
        // which passes that callable an error.
        kind = 12
        this.function = function
    }

    constructor(function: Function3, continuation: Continuation2?) : super(3, continuation) {
        // For kind 1, block must later hold an array whose first two items are passed to this
        // function.
        kind = 1
        this.function = function
    }

    /**
     * Each call builds a new instance so that repeated invocations do not share label or saved
     * fields, and then runs that instance at once. The result is Unit, a ClientCall for kind 10,
     * or the suspended marker.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val continuation = p3 as Continuation2?
        return when (kind) {
            0 -> FlowStateMachine(function, continuation, 0).let {
                it.collector = p1
                it.block = p2
                it.invokeSuspend(Unit)
            }
            1 -> FlowStateMachine(function as Function3, continuation).let {
                it.collector = p1
                it.block = p2
                it.invokeSuspend(Unit)
            }
            // Rebuilt from the stored controller and request. p1 and p2 are not read.
            2 -> FlowStateMachine(block as ContentController, function as ContentRequest, continuation).invokeSuspend(Unit)
            3, 4, 6, 7, 11 -> FlowStateMachine(function, continuation, kind).let {
                it.collector = p1
                it.block = p2
                it.invokeSuspend(Unit)
            }
            5 -> FlowStateMachine(function, continuation, 5).let {
                // Kind 5 takes only the job from p2. p1 is dropped, and collector stays null until
                // the body stores its emit target there.
                it.block = p2
                it.invokeSuspend(Unit)
            }
            // These kinds receive the pipeline step or sender first, so p1 goes to block and p2
            // goes to collector, the reverse of the other kinds.
            8, 9, 10 -> FlowStateMachine(function, continuation, kind).let {
                it.block = p1
                it.collector = p2
                it.invokeSuspend(Unit)
            }
            else -> FlowStateMachine(function as Function2<*, *, *>, continuation).let {
                // p2 becomes the error that the last branch of invokeSuspend passes to function.
                it.collector = p1
                it.block = p2
                it.invokeSuspend(Unit)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // An identity comparison with this marker decides whether a call suspended. When it
        // matches, the body returns the marker at once and leaves label set, so the next resume
        // enters the matching case.
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (kind) {
            0 -> {
                val target: FlowCollector
                val value: Any?
                when (label) {
                    // The target is kept in collector before function is called, so that a resume
                    // at label 1 can read it back.
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        target = collector as FlowCollector
                        val input = block
                        collector = target
                        label = 1
                        value = (function as SuspendTransform).invoke(input, this)
                        if (value === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = collector as FlowCollector
                        SideSheetEdgeHelper.throwIfFailure(result)
                        value = result
                    }
                    // Label 2 is reached only when emit suspended, and resuming there just
                    // finishes the body.
                    2 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collector field is cleared before the final emit, and label 2 makes a later
                // resume end the body instead of emitting twice.
                collector = null
                label = 2
                return if (target.emit(value, this) === coroutineSuspended) coroutineSuspended else Unit
            }
            1 -> {
                val target: FlowCollector
                val value: Any?
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        target = collector as FlowCollector
                        // The array must hold at least two elements, or the indexing throws before
                        // function is called.
                        val args = block as Array<*>
                        val first = args[0]
                        val second = args[1]
                        collector = target
                        label = 1
                        value = (function as Function3).invoke(first, second, this)
                        if (value === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = collector as FlowCollector
                        SideSheetEdgeHelper.throwIfFailure(result)
                        value = result
                    }
                    2 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                return if (target.emit(value, this) === coroutineSuspended) coroutineSuspended else Unit
            }
            2 -> {
                val target: SharedEmitter
                val value: Any?
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        val controller = block as ContentController
                        // The value from the loader call, whether returned directly or delivered
                        // on a resume at label 1, is emitted to the controller's updates.
                        target = controller.updates
                        val loader = controller.loader
                        // The key is read from the current settings value at the moment the body
                        // starts, not at the moment of emit.
                        val key = controller.settings.current.value
                        val filter = (function as ContentRequest).filter
                        collector = target
                        label = 1
                        value = loader.E(key, filter)
                        if (value === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = collector as SharedEmitter
                        SideSheetEdgeHelper.throwIfFailure(result)
                        value = result
                    }
                    2 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                return if (target.emit(value, this) === coroutineSuspended) coroutineSuspended else Unit
            }
            3 -> {
                val subject: Any?
                val context: PipelineStep
                val received: Any?
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        context = collector as PipelineStep
                        subject = block
                        // The exception message names the subject and its class, so a wrong
                        // pipeline subject fails here before the receive pipeline runs.
                        if (subject !is ClientCall) {
                            throw IllegalStateException("Error: HttpClientCall expected, but found $subject(${subject!!::class}).")
                        }
                        // The call's response passes through the client's receivePipeline with a
                        // Unit subject. The output replaces call.response before the next step
                        // runs.
                        val pipeline = (function as ClientCore).receivePipeline
                        val response = subject.response
                        collector = context
                        // The subject is saved in block so that a resume at label 1 can restore
                        // it.
                        block = subject
                        label = 1
                        received = pipeline.execute(Unit, response, this)
                        if (received === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        subject = block
                        context = collector as PipelineStep
                        SideSheetEdgeHelper.throwIfFailure(result)
                        received = result
                    }
                    2 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (subject as ClientCall).response = received as ClientResponse
                collector = null
                block = null
                label = 2
                // Passes the same call to the next pipeline step, now carrying the response that
                // the receive pipeline returned.
                return if (context.proceedWith(subject, this) === coroutineSuspended) coroutineSuspended else Unit
            }
            4 -> {
                val model = function as PrimaryModel
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        val scope = collector as TaskScope
                        val job = block as TaskHandle
                        // The job is checked before any work starts. The body then builds one flow
                        // and collects it into IndexedCollector(9, model, scope).
                        TaskChecks.checkActive(job)
                        val load = PrimaryLoad(model, null)
                        // LambdaFlow around the load is passed with the transform to
                        // com.bumptech.glide.d_2.c, and the returned flow is what gets collected.
                        val flow = com.bumptech.glide.d_2.c(LambdaFlow(load), PrimaryTransform(model, scope, null))
                        val flowCollector = IndexedCollector(9, model, scope)
                        // Both fields are cleared before collecting, because a resume at label 1
                        // only checks result and then returns Unit.
                        collector = null
                        block = null
                        label = 1
                        if (flow.collect(flowCollector, this) === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> SideSheetEdgeHelper.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val target: SharedEmitter
                val value: Any?
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        // The job is checked before loading. block is cleared afterwards, because
                        // only the emit target is needed across the suspension.
                        TaskChecks.checkActive(block as TaskHandle)
                        val model = function as SourceModel
                        target = model.events
                        val source = model.source
                        block = null
                        collector = target
                        label = 1
                        // The cast needs the source to be a ValueSourceImpl. Otherwise a
                        // ClassCastException is thrown before anything is emitted.
                        value = (source as ValueSourceImpl).load()
                        if (value === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        target = collector as SharedEmitter
                        SideSheetEdgeHelper.throwIfFailure(result)
                        value = result
                    }
                    2 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                block = null
                collector = null
                label = 2
                return if (target.emit(value, this) === coroutineSuspended) coroutineSuspended else Unit
            }
            6 -> {
                val model = function as SourceModel
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        val scope = collector as TaskScope
                        val job = block as TaskHandle
                        TaskChecks.checkActive(job)
                        val load = SourceLoad(model, null)
                        val flow = com.bumptech.glide.d_2.c(LambdaFlow(load), SourceTransform(model, scope, null))
                        // Unlike kind 4, this collector also receives the job, together with the
                        // flag 1.
                        val flowCollector = SourceCollector(job, model, scope, 1)
                        collector = null
                        block = null
                        label = 1
                        if (flow.collect(flowCollector, this) === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> SideSheetEdgeHelper.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val model = function as CredentialsModel
                val credentials = model.credentials
                when (label) {
                    // Labels 0 to 3 fall into the chain of checks below. Labels 4 and 5 mean that
                    // a flow collect suspended and has now resumed.
                    0, 1, 2, 3 -> {}
                    4, 5 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = collector as TaskScope
                val job = block as TaskHandle
                // value starts as result, so a resume at label 1, 2 or 3 checks the string that
                // was just loaded.
                var value: Any? = result
                // All three stored values must be present for the full flow
                val complete = run checks@{
                    // Each stage loads the next value only when the previous one is non-null and
                    // non-empty, and it stops with false at the first one missing. For example, a
                    // primary of "a" and a secondary of "" give false at the label 2 check, so the
                    // tertiary value is never loaded and the fallback flow runs.
                    if (label == 0) {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        TaskChecks.checkActive(job)
                        collector = scope
                        block = job
                        label = 1
                        value = (credentials as CredentialsSourceImpl).loadPrimary()
                        if (value === coroutineSuspended) return coroutineSuspended
                    } else {
                        SideSheetEdgeHelper.throwIfFailure(result)
                    }
                    if (label == 1) {
                        if ((value as CharSequence?).isNullOrEmpty()) return@checks false
                        // Scope and job are saved again before each load, so that a resume at the
                        // next label can read them back.
                        collector = scope
                        block = job
                        label = 2
                        value = (credentials as CredentialsSourceImpl).loadSecondary()
                        if (value === coroutineSuspended) return coroutineSuspended
                    }
                    if (label == 2) {
                        if ((value as CharSequence?).isNullOrEmpty()) return@checks false
                        collector = scope
                        block = job
                        label = 3
                        value = (credentials as CredentialsSourceImpl).loadTertiary()
                        if (value === coroutineSuspended) return coroutineSuspended
                    }
                    // Reached after the tertiary load, directly or on a resume at label 3. It is
                    // true only when that value is non-null and non-empty.
                    !(value as CharSequence?).isNullOrEmpty()
                }
                // Runs on both outcomes. On the resume paths it is the only activity check,
                // because the check at label 0 is skipped.
                TaskChecks.checkActive(job)
                // All three values present leads to FullLoad and FullTransform with collector flag
                // 1 and label 5.
                if (complete) {
                    val load = FullLoad(model, null)
                    val flow = com.bumptech.glide.d_2.c(LambdaFlow(load), FullTransform(model, scope, null))
                    val flowCollector = CredentialsCollector(job, model, scope, 1)
                    collector = null
                    block = null
                    label = 5
                    return if (flow.collect(flowCollector, this) === coroutineSuspended) coroutineSuspended else Unit
                }
                // Any value missing leads to FallbackLoad and FallbackTransform with collector
                // flag 0 and label 4. Both labels just end the body on resume.
                val load = FallbackLoad(model, null)
                val flow = com.bumptech.glide.d_2.c(LambdaFlow(load), FallbackTransform(model, scope, null))
                val flowCollector = CredentialsCollector(job, model, scope, 0)
                collector = null
                block = null
                label = 4
                return if (flow.collect(flowCollector, this) === coroutineSuspended) coroutineSuspended else Unit
            }
            8 -> {
                val plugin = function as ErrorPlugin
                val context: PipelineStep
                val error: Throwable
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        context = block as PipelineStep
                        val subject = collector
                        // Puts CallbackLambda(plugin, 18) into the request builder's attributes
                        // under ErrorPluginKeys.attributeKey, then proceeds. A throw from either
                        // step becomes error instead of propagating.
                        error = try {
                            (context.context as RequestBuilder).attributes.put(ErrorPluginKeys.attributeKey, CallbackLambda(plugin, 18))
                            block = context
                            label = 1
                            if (context.proceedWith(subject, this) === coroutineSuspended) return coroutineSuspended
                            // A proceed that completes ends the body with Unit and skips failure
                            // handling.
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    1 -> {
                        context = block as PipelineStep
                        // A failed result delivered on the resume after proceed suspended is
                        // caught the same way as a direct throw.
                        error = try {
                            SideSheetEdgeHelper.throwIfFailure(result)
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    2 -> {
                        // handleFailure suspended and has resumed, so the saved cause is rethrown
                        // and the failure still reaches the caller after reporting.
                        val cause = block as Throwable
                        SideSheetEdgeHelper.throwIfFailure(result)
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The unwrapped exception is both reported and rethrown, so the caller sees it
                // instead of the caught wrapper.
                val cause = ExceptionUtils.unwrap(error)
                val builder = context.context as RequestBuilder
                val logger = ErrorPluginKeys.logger
                // BuilderRequest wraps the builder so that handleFailure receives a request view
                // of the request still being built.
                val request = BuilderRequest(builder)
                block = cause
                label = 2
                if (ErrorPlugin.handleFailure(plugin, cause, request, this) === coroutineSuspended) return coroutineSuspended
                // handleFailure returning normally does not swallow the error.
                throw cause
            }
            9 -> {
                val context: PipelineStep
                val error: Throwable
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        context = block as PipelineStep
                        val subject = collector
                        // Same flow as kind 8 but without registering an attribute. Here the
                        // step's context is a ClientCall, and its request is reported.
                        error = try {
                            block = context
                            label = 1
                            if (context.proceedWith(subject, this) === coroutineSuspended) return coroutineSuspended
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    1 -> {
                        context = block as PipelineStep
                        error = try {
                            SideSheetEdgeHelper.throwIfFailure(result)
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    2 -> {
                        val cause = block as Throwable
                        SideSheetEdgeHelper.throwIfFailure(result)
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val cause = ExceptionUtils.unwrap(error)
                val plugin = function as ErrorPlugin
                val request = (context.context as ClientCall).request
                block = cause
                label = 2
                if (ErrorPlugin.handleFailure(plugin, cause, request, this) === coroutineSuspended) return coroutineSuspended
                throw cause
            }
            10 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        // Sender and builder come from the swapped mapping set by invoke. block is
                        // cleared so the sender is not held during the send.
                        val sender = block as RequestSender
                        val builder = collector as RequestBuilder
                        block = null
                        label = 1
                        response = sender.send(builder, this)
                        if (response === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        response = result
                    }
                    2 -> {
                        val call = block as ClientCall
                        SideSheetEdgeHelper.throwIfFailure(result)
                        return call
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The send result must be a ClientCall. Its response is passed to handleResponse.
                val call = response as ClientCall
                val plugin = function as ErrorPlugin
                val clientResponse = call.response
                // The call is saved in block so that a resume at label 2 can return it.
                block = call
                label = 2
                // This body returns the call, not Unit, once handleResponse finishes without
                // suspending.
                return if (ErrorPlugin.handleResponse(plugin, clientResponse, this) === coroutineSuspended) coroutineSuspended else call
            }
            11 -> {
                val model = function as ListModel
                // The job is read before the label switch. block is set back to the job before
                // collecting, so it is still there on resume.
                val job = block as TaskHandle
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        val scope = collector as TaskScope
                        TaskChecks.checkActive(job)
                        val repository = model.repository
                        // A default RepositoryQuery is used, so the repository load has no
                        // caller-supplied criteria.
                        val query = RepositoryQuery()
                        val load = RepositoryLoad(repository, query, null)
                        // This kind uses com.bumptech.glide.e_2.h, and ListTransform receives no
                        // scope, unlike the screen-model kinds.
                        val flow = com.bumptech.glide.e_2.h(LambdaFlow(load), ListTransform(model, null))
                        val flowCollector = IndexedCollector(17, model, scope)
                        collector = null
                        block = job
                        label = 1
                        if (flow.collect(flowCollector, this) === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> SideSheetEdgeHelper.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The job is checked again after collection ends, before Unit is returned.
                TaskChecks.checkActive(job)
                return Unit
            }
            else -> {
                // block may be null, for example when invoke received null as p2.
                val error = block as Throwable?
                when (label) {
                    0 -> {
                        SideSheetEdgeHelper.throwIfFailure(result)
                        // A CancellationException is not passed on, and the body returns Unit. A
                        // null error passes this test, because null is not a
                        // CancellationException, so function is called with null.
                        if (error !is CancellationException) {
                            collector = null
                            block = null
                            label = 1
                            if ((function as Function2<Any?, Any?, Any?>).invoke(error, this) === coroutineSuspended) return coroutineSuspended
                        }
                    }
                    1 -> SideSheetEdgeHelper.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when function completes directly and when it resumes at label 1.
                return Unit
            }
        }
    }

}
