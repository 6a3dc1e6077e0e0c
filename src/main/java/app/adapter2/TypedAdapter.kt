/*
 * Acts as a multi-role adapter: one class implements many unrelated callback, visitor, lock, flow
 * and factory interfaces, and each instance fills one role chosen by the constructor that built
 * it. A constructor stores an integer type and an untyped delegate. Each method casts delegate to
 * the object its role expects and forwards to it, so calling a method outside the instance's role
 * ends in a failed cast. The type code is read back only by toString and onApplyInsets to pick a
 * branch. The companion holds one volatile shared instance reference.
 */
package app.adapter2

import a7.ObjectFactory
import aj.StorageValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.R
import androidx.datastore.preferences.protobuf.j1_2
import androidx.viewpager2.widget.b_2
import b6.PooledParser
import c5.PageAccessibility
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.material.appbar.AppBarLayout
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import d5.AdLoadContext
import app.fileio.CacheKeyUpdater
import app.flow2.Flow
import app.flow2.FlowCollector
import app.flow2.FlowDispatcher
import app.flow2.ReadOnlySharedFlow
import e0.ColorResolver
import e1.TextViewHelper
import ez.FlowAbortException
import util.JobFactory
import util.JobListener
import app.utils.DelegateImpl
import hx.LazyMapHolder
import i6.TaskExecutor
import j6.SizedCache
import app.talbezo.RewardedAdEventListener
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.d0_2
import ky.StorageLock
import l2.MpegHeaderUtil
import l2.PeekableInput
import m1.Metadata
import mx.AnnotationArgumentVisitor
import mx.ArrayArgumentVisitor
import n.ValueBundle
import n.ViewUtils
import n.ViewUtilsApi29
import nx.ClassHeaderReader
import nx.HeaderKind
import nx.StringArrayVisitor
import o0.InsetsCompat
import o0.InsetsListener
import o0.RootInsetsHelper
import o0.ViewInsetsHelper
import app.collect.AdLoadFailed
import org.chromium.net.c_2
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import ox.TypeProto
import ox.TypeTable
import app.util.ReflectionUtil
import p0.ViewCommand
import p1.ParsableBytes
import pq.AdLoadCallback
import pq.AdRequest
import pw.Capability
import rq.AdCache
import ads2.LoadedAd
import tx.ClassId
import tx.Name
import u4.WebViewFactory
import app.ads3.ObjectPool
import yx.ClassLiteral
import z2.FrameFilter
import z2.TagDecoder

open class TypedAdapter : AdViewParentApi, Flow<Any?>, ObjectFactory, InsetsListener, RewardedAdLoadListener,
    StorageLock, CacheKeyUpdater, Capability, AnnotationArgumentVisitor, c_2, AdLoadCallback, ViewCommand,
    WebViewFactory {
    /**
     * Role code fixed at construction; only toString (18) and onApplyInsets (8 versus every other
     * value) branch on it.
     */
    @JvmField
    val type: Int
    /**
     * Role-specific backing object; its runtime class must match whichever method is called,
     * because each method casts it without checking.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only the role code and leaves delegate null, so a method that casts delegate to a
     * non-null type fails until delegate is assigned from outside.
     */
    constructor(type: Int, foo: Boolean) {
        this.type = type
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Type-table role (type 24): delegate becomes the table's list of TypeProto, which getType
     * indexes. Bit 1 of bitField says whether firstNullableIndex is present, and only then are
     * entries rebuilt. For example, with five types and firstNullableIndex 3, entries 3 and 4 are
     * rebuilt and entries 0 to 2 are kept as they are.
     */
    constructor(typeTable: TypeTable) {
        type = 24
        var types: List<TypeProto> = typeTable.typeList
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullableIndex
            // Every type from firstNullable onwards is rebuilt as nullable.
            types = types.mapIndexed { index, original ->
                var proto = original
                if (index >= firstNullable) {
                    val builder = TypeProto.newBuilder(proto)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    // buildPartial skips the required-field check, so isInitialized is tested next
                    // and a failure throws j1_2 from inside the mapping.
                    proto = builder.buildPartial()
                    if (!proto.isInitialized()) {
                        throw j1_2(false)
                    }
                }
                proto
            }
        }
        delegate = types
    }

    /**
     * Picks the container from the type code alone: 10 gives a copy-on-write list, 12 a SizedCache
     * built with 500L, 15 a 10-byte ParsableBytes used by readId3Metadata, 17 the 8-byte buffer
     * used by update, 23 the empty deque used by release, and any other code the HashSet read by
     * getUnmodifiableSet.
     */
    constructor(type: Int) {
        this.type = type
        delegate = when (type) {
            10 -> CopyOnWriteArrayList<Any?>()
            12 -> SizedCache(500L)
            15 -> ParsableBytes(10)
            17 -> ByteBuffer.allocate(8)
            23 -> ArrayDeque<Any?>(0)
            else -> HashSet<Any?>()
        }
    }

    /**
     * Text-view role (type 5): the view is wrapped in a TextViewHelper rather than stored
     * directly.
     */
    constructor(delegate: TextView) {
        this.type = 5
        this.delegate = TextViewHelper(delegate)
    }

    /**
     * UUID role (type 6): the UUID is kept as delegate.
     */
    constructor(delegate: UUID, version: Int, data: ByteArray?, ids: Array<UUID>?) {
        type = 6
        this.delegate = delegate
    }

    /**
     * Nested annotation arguments get no visitor, because null is returned for them.
     */
    override fun visitAnnotation(name: Name, classId: ClassId): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Needs the type-table constructor, and index must lie within the list built there, or the
     * lookup throws.
     */
    fun getType(index: Int): TypeProto {
        return (delegate as List<*>)[index] as TypeProto
    }

    // Collecting stops early when the downstream collector aborts with an exception owned by this call.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh object marks this collect call. It is passed to FlowDispatcher and compared by
        // identity in the catch below, so an abort carrying any other owner belongs to a different
        // collection and is rethrown.
        val owner = Any()
        val ref = d0_2()
        try {
            (delegate as ReadOnlySharedFlow).flow.collect(FlowDispatcher(ref, collector, owner, 1))
        } catch (e: FlowAbortException) {
            if (e.owner !== owner) {
                throw e
            }
        }
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteral) {}

    override fun visitEnum(name: Name, enumClassId: ClassId, entryName: Name) {}

    /**
     * Only the arrays named d1 and d2 get a visitor: a StringArrayVisitor on this adapter, with 0
     * or 1 telling which array it fills. Any other name returns null.
     */
    override fun visitArray(name: Name): ArrayArgumentVisitor? {
        val s = name.asString()
        return if ("d1" == s) {
            StringArrayVisitor(this, 0)
        } else if ("d2" == s) {
            StringArrayVisitor(this, 1)
        } else null
    }

    /**
     * Header-reader role: each recognised key writes one field of the ClassHeaderReader in
     * delegate, and a value of the wrong type is ignored rather than throwing. For k, an id
     * missing from HeaderKind.entryById falls back to UNKNOWN. An empty xs string leaves
     * extraString unchanged.
     */
    override fun visit(name: Name, value: Any?) {
        val reader = delegate as ClassHeaderReader
        val s = name.asString()
        if ("k" == s) {
            if (value is Int) {
                val kind = HeaderKind.entryById[value] as HeaderKind?
                reader.kind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == s) {
            if (value is IntArray) {
                reader.metadataVersion = value
            }
        } else if ("xs" == s) {
            if (value is String) {
                if (!value.isEmpty()) {
                    reader.extraString = value
                }
            }
        } else if ("xi" == s) {
            if (value is Int) {
                reader.extraInt = value
            }
        } else if ("pn" == s && value is String) {
            value.isEmpty()
        }
    }

    /**
     * Factory role: delegate must be a ValueBundle whose first four slots hold TaskExecutors, the
     * next two JobListeners and the seventh an ObjectPool. Each call builds a new JobFactory from
     * them.
     */
    override fun create(): Any? {
        val v = delegate as ValueBundle
        return JobFactory(
            v.first as TaskExecutor,
            v.second as TaskExecutor,
            v.third as TaskExecutor,
            v.fourth as TaskExecutor,
            v.fifth as JobListener,
            v.sixth as JobListener,
            v.seventh as ObjectPool,
        )
    }

    /**
     * Lock role: lock and unlock forward to the ReentrantLock in delegate, so each lock must be
     * paired with an unlock on the same thread, or ReentrantLock throws
     * IllegalMonitorStateException.
     */
    override fun lock() {
        val l: ReentrantLock = delegate as ReentrantLock
        l.lock()
    }

    /**
     * Cache-key role: feeds bs into the digest, then feeds the value as 8 big-endian bytes taken
     * from the buffer made by the type-17 constructor. value must be a Long, or the cast fails.
     */
    override fun update(bs: ByteArray, value: Any?, digest: MessageDigest) {
        val i = value as Long
        digest.update(bs)
        // Every call on this instance shares the buffer, so rewinding, writing and reading its
        // array happen under its monitor. Without the rewind to 0, a second putLong would overflow
        // the 8-byte buffer.
        synchronized(delegate as ByteBuffer) {
            (delegate as Buffer).position(0)
            digest.update((delegate as ByteBuffer).putLong(i.toLong()).array())
        }
    }

    /**
     * Peeks ID3 tags at the current position, skipping at most [maxBytes] bytes that are neither an
     * ID3 header nor an MPEG frame header. The peek position is left just after the tags read.
     */
    fun readId3Metadata(input: PeekableInput, frameFilter: FrameFilter?, maxBytes: Int): Metadata? {
        // Scratch buffer from the type-15 constructor, grown to 20 bytes before the first one-byte
        // step.
        val v = delegate as ParsableBytes
        var metadata: Metadata? = null
        // Bytes of all accepted tags, including the junk bytes skipped before each one. On return,
        // the peek position is reset and advanced by exactly this amount.
        var totalFramesSize = 0
        // Each pass of the outer loop looks for one more tag, starting again with framesSize 0.
        while (true) {
            var framesSize = 0
            while (true) {
                // framesSize counts bytes skipped so far. pos cycles from 0 to 9, and the 10-byte
                // window is v.data from pos up to pos+10. The first read fills all 10 bytes, and
                // each later step peeks one byte onto the window's end. After 3 skips, pos is 3
                // and the window covers bytes 3 to 12.
                val pos = framesSize % 10
                val bufferSize = pos + 10
                if (pos == 0 && framesSize != 0) {
                    // When pos wraps back to 0, the last nine bytes at 10 to 18 shift to 0 to 8,
                    // so the next byte peeked into index 9 completes a contiguous window and the
                    // array never needs more than 20 bytes.
                    System.arraycopy(v.data, 10, v.data, 0, 9)
                }
                val readLimit = if (framesSize == 0) 10 else 1
                try {
                    input.peekFully(v.data, bufferSize - readLimit, readLimit)
                } catch (e: EOFException) {
                    input.resetPeekPosition()
                    input.advancePeekPosition(totalFramesSize)
                    return metadata
                }
                v.setPosition(pos)
                v.setLimit(bufferSize)
                if (v.bytesLeft() < 3) {
                    throw IndexOutOfBoundsException("position=" + v.position + ", limit=" + v.limit)
                }
                val tagId = v.readUnsignedInt24()
                // The 24-bit read is undone so that tagStart marks the window start for the header
                // copy below.
                v.position -= 3
                val tagStart = v.position
                // 4801587 is "ID3" read as a 24-bit integer.
                if (tagId == 4801587) {
                    // Skips 6 header bytes after the tag id so the next four bytes read as a
                    // synch-safe size, 7 bits per byte, that excludes the 10-byte header. Bytes 00
                    // 00 02 01 give 2*128+1 = 257, so currentTagSize is 267.
                    v.skipBytes(6)
                    val frameSize = v.readSynchSafeInt()
                    val currentTagSize = frameSize + 10
                    if (metadata == null) {
                        // Only the first tag found is decoded: its 10 header bytes come from the
                        // window, and the body is peeked straight after them. Later tags are only
                        // stepped over.
                        val id3Data = ByteArray(currentTagSize)
                        System.arraycopy(v.data, tagStart, id3Data, 0, 10)
                        input.peekFully(id3Data, 10, frameSize)
                        metadata = TagDecoder(frameFilter).decode(currentTagSize, id3Data)
                    } else {
                        input.advancePeekPosition(frameSize)
                    }
                    // The junk skipped before this tag counts toward the offset. For example, 4
                    // skipped bytes plus a 267-byte tag add 271.
                    totalFramesSize += framesSize + currentTagSize
                    break
                }
                // A window that does not start an MPEG frame is skipped one byte at a time until
                // more than maxBytes bytes have gone. A valid frame start ends the scan at once.
                if (MpegHeaderUtil.getFrameSize(v.readInt()) == -1) {
                    if (framesSize == 0) {
                        // Grown once, before the first single-byte step, because the sliding
                        // window can then reach index 18.
                        v.ensureCapacity(20)
                    }
                    if (++framesSize <= maxBytes) {
                        continue
                    }
                }
                // The peek position is left after the accepted tags only, so the frame or junk
                // just examined is not consumed.
                input.resetPeekPosition()
                input.advancePeekPosition(totalFramesSize)
                return metadata
            }
        }
    }

    /**
     * Pool role: clears the parser's source and output so the pooled object holds no references to
     * them, then queues it on the type-23 deque. The deque is guarded by this adapter's monitor,
     * so code taking from it needs the same lock.
     */
    fun release(item: PooledParser) {
        synchronized(this) {
            item.source = null
            item.output = null
            (delegate as ArrayDeque<Any?>).offer(item)
        }
    }

    /**
     * Dialog-fragment role: the fragment's ad is released first, then AdLoadFailed is posted to
     * its view model's events.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        val openAdsFragment = delegate as GarvaToAdvertisingDialogFragment
        openAdsFragment.releaseAd()
        openAdsFragment.viewModel.events.post(AdLoadFailed)
    }

    /**
     * Ad-cache role: the loaded ad is stored in the cache under its request's key.
     */
    override fun onAdLoaded() {
        val loadContext = delegate as AdLoadContext
        (loadContext.cache as AdCache).loadedAds.put((loadContext.request as AdRequest).key, loadContext.ad as LoadedAd)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        AdView.`access$001`(delegate as AdView, newConfig)
    }

    /**
     * A null delegate is allowed here and does nothing; otherwise the soft keyboard is hidden
     * using the view's window token with flags 0.
     */
    fun hideKeyboard() {
        val context: View? = delegate as View?
        if (context != null) {
            val inputManager = context.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(context.getWindowToken(), 0)
        }
    }

    override fun visitEnd() {}
    override fun unlock() {
        val l: ReentrantLock = delegate as ReentrantLock
        l.unlock()
    }

    /**
     * WebView-factory role: each boundary getter asks the wrapped factory, then passes the result
     * through ReflectionUtil.castTo with the expected interface class before the Kotlin cast.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return ReflectionUtil.castTo(
            ProfileStoreBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getProfileStore()
        ) as ProfileStoreBoundaryInterface
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return ReflectionUtil.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return ReflectionUtil.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return ReflectionUtil.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Feature names are returned as the factory gives them, without the castTo step.
     */
    override fun getWebViewFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Returns a read-only view of the live set, not a copy, so later changes show through. The
     * lock covers only creating the view, not reading through it.
     */
    fun getUnmodifiableSet(): Set<Any?> {
        synchronized(delegate as HashSet<Any?>) { return java.util.Collections.unmodifiableSet<Any?>(delegate as HashSet<Any?>) }
    }

    @Throws(IOException::class)
    override fun m(): FileChannel {
        // Descriptor role: a statSize of -1 means the descriptor is not a regular file, so it is
        // closed and rejected. Otherwise the channel comes from an AutoCloseInputStream, so
        // closing the stream also closes the descriptor.
        val component = delegate as ParcelFileDescriptor
        if (component.statSize == -1L) {
            component.close()
            throw IllegalArgumentException("Not a file: $component")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(component).channel
    }

    /**
     * Keeps the ad on the fragment and attaches the event listener before any show. The ad is
     * shown only while the fragment is added and has an activity; otherwise it just stays stored.
     */
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        val openAdsFragment = delegate as GarvaToAdvertisingDialogFragment
        openAdsFragment.rewardedAd = (rewardedAd)
        rewardedAd.setAdEventListener(RewardedAdEventListener(openAdsFragment))
        if (openAdsFragment.isAdded()) {
            val activity = openAdsFragment.activity
            if (activity != null) {
                rewardedAd.show(activity)
            }
        }
    }

    /**
     * Only type 18 has a custom form: the holder's text followed by the keys of its lazily
     * resolved map, for example "holder: [a, b]". Other types use the default.
     */
    override fun toString(): String {
        return when (type) {
            18 -> {
                val sp = delegate as LazyMapHolder
                "$sp: " + (StorageValues.getValue(sp.lazyMap, LazyMapHolder.delegatedProperties[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    /**
     * Computes the index before the current one (current 3 gives 2) from the view passed in. The
     * pager held by the delegate, not that view, receives the call, and only when its s flag is
     * set. Always returns true.
     */
    override fun perform(view: View): Boolean {
        val viewPager = view as b_2
        val pager = delegate as PageAccessibility
        val nextItem = viewPager.currentItem - 1
        val prevItem = pager.pager as b_2
        if (prevItem.s) {
            prevItem.e(nextItem, true)
        }
        return true
    }

    /**
     * Type 8 places a top bar and a status guard from the insets; every other type hands them to
     * an AppBarLayout.
     */
    override fun onApplyInsets(view: View, windowInsets: InsetsCompat): InsetsCompat {
        when (type) {
            8 -> {
                val insets = windowInsets
                // Kept to compare with newtop at the end, so new insets are built only when the
                // top changed.
                val localTop = insets.top()
                val state = delegate as DelegateImpl
                val context = state.context
                var newtop = insets.top()
                var showStatusGuard = false
                val topView = state.topBarView
                // Only a top bar with margin layout params is adjusted. Otherwise showStatusGuard
                // stays false, any existing guard is hidden and the insets pass through unchanged.
                if (topView != null && topView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = state.topBarView!!.layoutParams as ViewGroup.MarginLayoutParams
                    var moved = true
                    if (state.topBarView!!.isShown()) {
                        // Both rects are created once and reused on every later insets pass.
                        if (state.tempRect == null) {
                            state.tempRect = Rect()
                            state.tempContentRect = Rect()
                        }
                        val baseRect = state.tempRect!!
                        val contentRect = state.tempContentRect!!
                        // Copy the input insets
                        baseRect.set(
                            insets.left(),
                            insets.top(),
                            insets.right(),
                            insets.bottom()
                        )
                        // computeFitSystemWindows on the sub-decor updates baseRect in place, and
                        // the result then becomes the top bar's margins.
                        val root = state.subDecor
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewUtilsApi29.computeFitSystemWindows(root, baseRect, contentRect)
                        } else {
                            // Older platforms expose computeFitSystemWindows only through reflection.
                            if (!ViewUtils.initialized) {
                                // The flag is set before the lookup, so a failed lookup is
                                // attempted only once per process.
                                ViewUtils.initialized = true
                                try {
                                    ViewUtils.computeFitSystemWindowsMethod = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    if (!ViewUtils.computeFitSystemWindowsMethod!!.isAccessible()) {
                                        ViewUtils.computeFitSystemWindowsMethod!!.setAccessible(true)
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            // If the method was not found or its call fails, baseRect keeps the
                            // raw insets.
                            val method: Method? = ViewUtils.computeFitSystemWindowsMethod
                            if (method != null) {
                                try {
                                    method.invoke(root, baseRect, contentRect)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        // Now use the rect for the offset
                        val newTop = baseRect.top
                        val startMargin = baseRect.left
                        val endMargin = baseRect.right

                        // The sub-decor's root insets give the status guard's side margins
                        val nonConsumedCompat: InsetsCompat? = RootInsetsHelper.getRootInsets(state.subDecor)
                        // With no root insets, the guard gets zero side margins.
                        val leftInset = if (nonConsumedCompat != null) nonConsumedCompat.left() else 0
                        val rightInset = if (nonConsumedCompat != null) nonConsumedCompat.right() else 0

                        // moved records whether the params changed, so setLayoutParams below runs
                        // only then.
                        if (params.topMargin != newTop
                            || params.leftMargin != startMargin
                            || params.rightMargin != endMargin
                        ) {
                            params.topMargin = newTop
                            params.leftMargin = startMargin
                            params.rightMargin = endMargin
                        } else {
                            moved = false
                        }

                        // The guard is created lazily, hidden, on the first pass with a positive
                        // top. Its height equals the top margin just set, and index -1 adds it as
                        // the last child of the sub-decor.
                        if (newTop > 0 && state.statusGuard == null) {
                            state.statusGuard = View(context)
                            state.statusGuard!!.setVisibility(View.GONE)
                            val lp = (FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                params.topMargin,
                                Gravity.TOP or Gravity.LEFT
                            ))
                            lp.leftMargin = leftInset
                            lp.rightMargin = rightInset
                            state.subDecor.addView(
                                state.statusGuard,
                                -1,
                                lp
                            )
                        } else if (state.statusGuard != null) {
                            // An existing guard is resized and re-margined only when its height or
                            // side margins differ, so an unchanged pass calls no setLayoutParams.
                            val lp =
                                state.statusGuard!!.getLayoutParams() as ViewGroup.MarginLayoutParams
                            val needsUpdate = (lp.height != params.topMargin
                                    || lp.leftMargin != leftInset || lp.rightMargin != rightInset)
                            if (needsUpdate) {
                                lp.height = params.topMargin
                                lp.leftMargin = leftInset
                                lp.rightMargin = rightInset
                                state.statusGuard!!.setLayoutParams(lp)
                            }
                        }

                        val guard = state.statusGuard
                        showStatusGuard = guard != null
                        // The colour is chosen only while the guard is not yet visible, so it is
                        // not recomputed on later passes.
                        if (guard != null && guard.getVisibility() != View.VISIBLE) {
                            val statusGuard = state.statusGuard!!
                            // 0x2000 marks a light status bar
                            statusGuard.setBackgroundColor(
                                if ((statusGuard.getWindowSystemUiVisibility() and 0x2000) != 0)
                                    ColorResolver.getColor(context, R.color.abc_decor_view_status_guard_light)
                                else
                                    ColorResolver.getColor(context, R.color.abc_decor_view_status_guard)
                            )
                        }
                        // Unless in overlay mode, a shown guard absorbs the top inset, so a top of
                        // 63 is passed on as 0.
                        if (!state.overlayMode && showStatusGuard) {
                            newtop = 0
                        }
                    } else {
                        // A hidden top bar gets its top margin reset to 0.
                        if (params.topMargin != 0) {
                            params.topMargin = 0
                        } else {
                            moved = false
                        }
                    }

                    if (moved) {
                        state.topBarView!!.setLayoutParams(params)
                    }
                }
                val ss = state.statusGuard

                if (ss != null) {
                    // Visibility is applied last, and also when the top bar is missing or hidden,
                    // because showStatusGuard stays false on those paths.
                    ss.setVisibility(if (showStatusGuard) View.VISIBLE else View.GONE)
                }

                // Insets are rebuilt only when the top changed, for example from 63 to 0;
                // otherwise the same object is forwarded.
                return ViewInsetsHelper.applyInsets(
                    view,
                    if (localTop != newtop) insets.replaceInsets(insets.left(), newtop, insets.right(), insets.bottom()) else insets
                )
            }

            else -> {
                val appBarLayout = delegate as AppBarLayout

                // Insets are kept only while the app bar fits system windows; otherwise null is
                // stored.
                val insetsRoot = if (appBarLayout.getFitsSystemWindows()) windowInsets else null
                // Objects.equals handles null on either side. On a change, the new value is
                // stored, drawing is enabled only when y is non-null and the top inset is
                // positive, and layout is requested.
                if (!Objects.equals(appBarLayout.h_2, insetsRoot)) {
                    appBarLayout.h_2 = insetsRoot
                    appBarLayout.setWillNotDraw(!(appBarLayout.y != null && appBarLayout.getTopInset() > 0))
                    appBarLayout.requestLayout()
                }
                // The insets are returned unchanged, so this branch consumes none of them.
                return windowInsets
            }
        }
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: TypedAdapter? = null
    }
}
