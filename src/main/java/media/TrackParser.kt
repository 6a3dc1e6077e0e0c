/*
 * TrackParser does one of three unrelated jobs, chosen by which constructor built it: resolving
 * type parameters through a memoized lookup with a fallback, building a GLES20 shader program and
 * indexing its attributes and uniforms by name, or parsing table sections of a stream into
 * per-track readers. All of them share the five fields id, indices, context, target and entries.
 * Each field's real type depends on the constructor, and every method casts the fields back, so
 * calling a method on an object built by another constructor fails with ClassCastException.
 * parseSection reads a header, then a list of elementary stream entries with their descriptors. It
 * gets readers from the StreamExtractor's ReaderFactory, registers and attaches them on the
 * extractor, and ends the output's tracks once the expected sections are done.
 */
package media

import android.opengl.GLES20
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import app.flow2.StreamInfo
import bits.BitReader
import context.ResolverContext
import deferred.DeferredTypeParameter
import descriptors.Declaration
import descriptors.TypeParameterInfo
import functions.ResolveFunction
import app.historycache.request.Attribute
import glsl.Uniform
import javamodel.JavaTypeParam
import output.OutputSink
import owners.TypeParameterOwner
import readers.ReaderFactory
import resolution.Components
import resolution.ParameterResolver
import sections.SectionReader
import sections.StreamExtractor
import sections.StreamReader
import sections.SubtitleInfo
import sections.TrackIdSource
import storage.CachedFunction
import storage.LockedStorage
import util.ByteReader
import util.GlChecks
import util.GlError
import util.TimeAdjuster
import util.Utils
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.Arrays

/**
 * The two interfaces are served by different constructors: resolve needs the ResolverContext
 * constructor, and parseSection needs the StreamExtractor one.
 */
class TrackParser : ParameterResolver, SectionReader {
    val id: Int
    val indices: Any?
    val context: Any?
    val target: Any?
    val entries: Any?

    constructor(
        context: Any?,
        entries: Any?,
        indices: Serializable?,
        target: Serializable?,
        id: Int
    ) {
        this.context = context
        this.entries = entries
        this.indices = indices
        this.target = target
        this.id = id
    }

    /**
     * The resolver setup stores the context and declaration, maps each type parameter to its
     * position, and keeps the memoized function that resolve consults first.
     */
    constructor(c: ResolverContext, declaration: Declaration?, typeParameterOwner: TypeParameterOwner, id: Int) {
        this.context = c
        this.entries = declaration
        this.id = id
        // associate keeps the last index for a repeated key, so [T, U] maps to {T=0, U=1}.
        indices = typeParameterOwner.typeParameters
            .withIndex()
            .associate { it.value to it.index }
        val storage = (c.components as Components).storage
        val createTypeParameterIndex = ResolveFunction(this, 6)
        // The storage must be a LockedStorage, or the cast throws.
        target = (storage as LockedStorage).memoize(createTypeParameterIndex)
    }

    /**
     * A GL context must be current on the calling thread. The constructor compiles two shaders,
     * links and activates the program, then lists its attributes into context/indices and its
     * uniforms into entries/target.
     */
    @Throws(GlError::class)
    constructor() {
        id = GLES20.glCreateProgram()
        GlChecks.checkError()
        // This source writes gl_Position, so it is the vertex stage; the next one samples an
        // external OES texture.
        compileAndAttachShader(
            id, 35633,
            "uniform mat4 uMvpMatrix;\nuniform mat3 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec2 aTexCoords;\nvarying vec2 vTexCoords;\n// Standard transformation.\nvoid main() {\n  gl_Position = uMvpMatrix * aPosition;\n  vTexCoords = (uTexMatrix * vec3(aTexCoords, 1)).xy;\n}\n"
        )
        compileAndAttachShader(
            id, 35632,
            "// This is required since the texture data is GL_TEXTURE_EXTERNAL_OES.\n#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n// Standard texture rendering shader.\nuniform samplerExternalOES uTexture;\nvarying vec2 vTexCoords;\nvoid main() {\n  gl_FragColor = texture2D(uTexture, vTexCoords);\n}\n"
        )
        GLES20.glLinkProgram(id)
        val linkStatus = intArrayOf(GLES20.GL_FALSE)
        GLES20.glGetProgramiv(id, 35714, linkStatus, 0)
        // If the queried flag is not GL_TRUE, checkCondition fails with the program's info log
        // appended to the message.
        GlChecks.checkCondition(
            "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(id),
            linkStatus[0] == GLES20.GL_TRUE
        )
        GLES20.glUseProgram(id)

        val attributesByName = HashMap<String, Attribute>()
        indices = attributesByName
        val attributeCount = IntArray(1)
        GLES20.glGetProgramiv(id, 35721, attributeCount, 0)
        // The array is sized by the active count queried just above, and slot i is filled by the
        // i-th glGetActiveAttrib.
        val attributes = arrayOfNulls<Attribute>(attributeCount[0])
        context = attributes
        for (i in 0 until attributeCount[0]) {
            val program = id
            val maxLength = IntArray(1)
            GLES20.glGetProgramiv(program, 35722, maxLength, 0)
            // The buffer is sized by the longest active name, so one buffer fits any name.
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveAttrib(program, i, length, IntArray(1), 0, IntArray(1), 0, IntArray(1), 0, nameBytes, 0)
            // The name ends at the first zero byte.
            for (j in 0 until length) {
                // If no zero byte is found, the whole buffer is used; with a max length of 11,
                // "aPosition" ends at byte 9, giving length 9.
                if (nameBytes[j] == 0.toByte()) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            GLES20.glGetAttribLocation(program, name)
            val attribute = Attribute(1)
            attributes[i] = attribute
            attributesByName[name] = attribute
        }

        val uniformsByName = HashMap<String, Uniform>()
        target = uniformsByName
        val uniformCount = IntArray(1)
        GLES20.glGetProgramiv(id, 35718, uniformCount, 0)
        val uniforms = arrayOfNulls<Uniform>(uniformCount[0])
        entries = uniforms
        // The uniforms are read the same way as the attributes, into entries (by index) and target
        // (by name).
        for (i in 0 until uniformCount[0]) {
            val program = id
            val maxLength = IntArray(1)
            GLES20.glGetProgramiv(program, 35719, maxLength, 0)
            val uniformType = IntArray(1)
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveUniform(program, i, length, IntArray(1), 0, IntArray(1), 0, uniformType, 0, nameBytes, 0)
            for (j in 0 until length) {
                if (nameBytes[j] == 0.toByte()) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            GLES20.glGetUniformLocation(program, name)
            val uniform = Uniform(1)
            uniforms[i] = uniform
            uniformsByName[name] = uniform
        }
        // A final check catches any GL error raised while the attributes and uniforms were
        // queried.
        GlChecks.checkError()
    }

    /**
     * The section reader keeps the extractor in target and its own pid in id. Its 5-byte BitReader
     * buffer fits the largest read, an entry header; entries and indices are scratch maps reused
     * on every section.
     */
    constructor(extractor: StreamExtractor, pid: Int) {
        target = extractor
        context = BitReader(ByteArray(5), 5)
        entries = SparseArray<StreamReader?>()
        indices = SparseIntArray()
        id = pid
    }

    override fun onPacket(packet: TimeAdjuster, dataReader: OutputSink, sample: TrackIdSource) {}

    override fun parseSection(p: ByteReader) {
        @Suppress("UNCHECKED_CAST")
        val reusableBooleanArray = entries as SparseArray<StreamReader?>
        val reusableIntArray = indices as SparseIntArray
        val parsableBitArray = context as BitReader
        val tsPayloadReader = target as StreamExtractor
        val trueArray = tsPayloadReader.readers
        val reusableBooleanArray2: SparseBooleanArray = tsPayloadReader.trackIds
        val readerFactory: ReaderFactory = tsPayloadReader.readerFactory
        val timestampAdjusters = tsPayloadReader.timestampAdjusters
        val mode = tsPayloadReader.mode
        // The first byte must be 2, or the whole section is ignored.
        if (p.readUByte() != 2) {
            return
        }
        val timestampAdjuster: TimeAdjuster
        // Only when mode is neither 1 nor 2 and more than one remainingPmts is outstanding does a
        // section get its own adjuster, seeded from the first adjuster's base timestamp.
        if (mode != 1 && mode != 2 && tsPayloadReader.remainingPmts != 1) {
            timestampAdjuster = TimeAdjuster(timestampAdjusters[0].baseTimestamp())
            timestampAdjusters.add(timestampAdjuster)
        } else {
            timestampAdjuster = timestampAdjusters[0]
        }
        // If the top bit of this byte is clear, the section is dropped before any field is read.
        if ((p.readUByte() and 0x80) == 0) {
            return
        }
        p.skip(1)
        val sectionNumber = p.readUShort()
        p.skip(3)
        p.read(parsableBitArray.data, 0, 2)
        parsableBitArray.setPosition(0)
        parsableBitArray.skipBits(3)
        // The 13 low bits of two bytes are read: 0xE1 0x00 skips 111 and yields 0x100 = 256.
        tsPayloadReader.pcrPid = parsableBitArray.readBits(13)
        p.read(parsableBitArray.data, 0, 2)
        parsableBitArray.setPosition(0)
        parsableBitArray.skipBits(4)
        // The 12 low bits give the length of the program info to skip: 0xF0 0x0C gives 12.
        val programInfoLength = parsableBitArray.readBits(12)
        p.skip(programInfoLength)
        // In mode 2 a single reader for stream type 21 is created once and then shared by every
        // entry of that type; later on it is never attached a second time.
        if (mode == 2 && tsPayloadReader.sharedReader == null) {
            val esInfo = StreamInfo(21, null, 0, null, Utils.EMPTY_BYTES)
            val dvbSubtitleReader = readerFactory.create(21, esInfo)
            tsPayloadReader.sharedReader = dvbSubtitleReader
            if (dvbSubtitleReader != null) {
                dvbSubtitleReader.attach(
                    timestampAdjuster,
                    tsPayloadReader.output,
                    TrackIdSource(sectionNumber, 21, 8192)
                )
            }
        }
        // Both scratch maps are fields, so they are cleared here to stop the previous section's
        // entries from leaking into this one.
        reusableBooleanArray.clear()
        reusableIntArray.clear()
        // Each entry uses 5 header bytes plus its descriptor length: with 24 bytes left, an entry
        // with esInfoLength 6 uses 11 and leaves 13.
        var remainingEntriesLength: Int = p.bytesLeft()
        while (remainingEntriesLength > 0) {
            p.read(parsableBitArray.data, 0, 5)
            parsableBitArray.setPosition(0)
            var streamType = parsableBitArray.readBits(8)
            parsableBitArray.skipBits(3)
            val elementaryPid = parsableBitArray.readBits(13)
            parsableBitArray.skipBits(4)
            var esInfoLength = parsableBitArray.readBits(12)
            val position = p.position
            val descriptorsEndPosition = position + esInfoLength
            var trackIdForReuse = -1
            var language: String? = null
            var subtitleInfos: ArrayList<SubtitleInfo>? = null
            var esInfoStatus = 0
            // Each descriptor is a tag byte, a length byte and a body. A descriptor whose length
            // runs past the entry's end stops the loop, and the setPosition below still jumps to
            // the end.
            while (p.position < descriptorsEndPosition) {
                val descriptorTag = p.readUByte()
                val descriptorLength = p.readUByte()
                val positionOfNextDescriptor = p.position + descriptorLength
                if (positionOfNextDescriptor > descriptorsEndPosition) {
                    break
                }
                // Recognized tags set trackIdForReuse, and a later descriptor overwrites an
                // earlier one. Unrecognized tags or format identifiers leave it unchanged, at -1
                // if nothing matched.
                if (descriptorTag == 5) {
                    val formatIdentifier = p.readUInt()
                    if (formatIdentifier == 1094921523L) {
                        trackIdForReuse = 129
                    } else if (formatIdentifier == 1161904947L) {
                        trackIdForReuse = 135
                    } else if (formatIdentifier != 1094921524L) {
                        if (formatIdentifier == 1212503619L) {
                            trackIdForReuse = 36
                        }
                    } else {
                        trackIdForReuse = 172
                    }
                } else if (descriptorTag == 106) {
                    trackIdForReuse = 129
                } else if (descriptorTag == 122) {
                    trackIdForReuse = 135
                } else if (descriptorTag != 127) {
                    if (descriptorTag == 123) {
                        trackIdForReuse = 138
                    } else if (descriptorTag == 10) {
                        // The body is three bytes of text, trimmed, followed by one byte kept as
                        // esInfoStatus.
                        language = p.readString(3, StandardCharsets.UTF_8)
                            .trim()
                        esInfoStatus = p.readUByte()
                    } else if (descriptorTag == 89) {
                        // The body repeats 8-byte records: a 3-byte language code, one skipped
                        // byte and 4 bytes of initialization data.
                        subtitleInfos = ArrayList()
                        while (p.position < positionOfNextDescriptor) {
                            val languageCode = p.readString(3, StandardCharsets.UTF_8).trim()
                            p.readUByte()
                            val initializationData = ByteArray(4)
                            p.read(initializationData, 0, 4)
                            subtitleInfos.add(SubtitleInfo(languageCode, initializationData))
                        }
                        trackIdForReuse = 89
                    } else if (descriptorTag == 111) {
                        trackIdForReuse = 257
                    }
                } else {
                    // Tag 127 carries an extension tag in its first body byte, which picks the
                    // value.
                    val extensionDescriptorTag = p.readUByte()
                    if (extensionDescriptorTag != 21) {
                        if (extensionDescriptorTag == 14) {
                            trackIdForReuse = 136
                        } else if (extensionDescriptorTag == 33) {
                            trackIdForReuse = 139
                        }
                    } else {
                        trackIdForReuse = 172
                    }
                }
                // This skips whatever part of the body a branch did not read, so every branch
                // leaves the position at the next descriptor.
                p.skip(positionOfNextDescriptor - p.position)
            }
            p.setPosition(descriptorsEndPosition)
            val trackMetadata = StreamInfo(
                trackIdForReuse,
                language,
                esInfoStatus,
                subtitleInfos,
                Arrays.copyOfRange(p.data, position, descriptorsEndPosition)
            )
            // Stream types 6 and 5 take their type from the descriptors, so they become -1 when no
            // descriptor was recognized.
            if (streamType == 6 || streamType == 5) {
                streamType = trackIdForReuse
            }
            esInfoLength += 5
            remainingEntriesLength -= esInfoLength
            // Mode 2 keys readers by stream type, the other modes by PID.
            val key = if (mode == 2) streamType else elementaryPid
            // Keys already marked in trackIds by an earlier section are skipped, so each key gets
            // a reader only once.
            if (!reusableBooleanArray2.get(key)) {
                val reader = if (mode == 2 && streamType == 21) {
                    tsPayloadReader.sharedReader
                } else {
                    readerFactory.create(streamType, trackMetadata)
                }
                // In mode 2 the lowest PID per stream type wins; 8192 is above any 13-bit PID, so
                // the first entry is always stored. With PIDs 0x101 then 0x100, 0x100 replaces
                // 0x101. Other modes always store.
                if (mode != 2 || elementaryPid < reusableIntArray.get(key, 8192)) {
                    reusableIntArray.put(key, elementaryPid)
                    reusableBooleanArray.put(key, reader)
                }
            }
        }
        val sparseArraySize: Int = reusableIntArray.size()
        var index = 0
        // For each kept entry, pid holds the key and trackId the elementary PID. The key is marked
        // in trackIds, the PID in trackPids, and the reader is registered under the PID.
        while (index < sparseArraySize) {
            val pid = reusableIntArray.keyAt(index)
            val trackId = reusableIntArray.valueAt(index)
            reusableBooleanArray2.put(pid, true)
            tsPayloadReader.trackPids.put(trackId, true)
            val payloadReader = reusableBooleanArray.valueAt(index)
            if (payloadReader != null) {
                // The shared reader was already attached when it was created, so it is only
                // registered here.
                if (payloadReader !== tsPayloadReader.sharedReader) {
                    payloadReader.attach(
                        timestampAdjuster,
                        tsPayloadReader.output,
                        TrackIdSource(sectionNumber, pid, 8192)
                    )
                }
                trueArray.put(trackId, payloadReader)
            }
            index++
        }
        // Mode 2 ends tracks once, guarded by tracksEnded. The other modes remove this reader's
        // own id from the readers and count remainingPmts down: mode 1 goes straight to 0,
        // otherwise 3 reaches 0 after three sections and endTracks runs then.
        if (mode == 2) {
            if (!tsPayloadReader.tracksEnded) {
                tsPayloadReader.output.endTracks()
                tsPayloadReader.remainingPmts = 0
                tsPayloadReader.tracksEnded = true
            }
        } else {
            trueArray.remove(id)
            val remaining =
                if (mode == 1) 0 else tsPayloadReader.remainingPmts - 1
            tsPayloadReader.remainingPmts = remaining
            if (remaining == 0) {
                tsPayloadReader.output.endTracks()
                tsPayloadReader.tracksEnded = true
            }
        }
    }

    /**
     * The memoized function is tried first; only when it returns null does the context's resolver
     * answer. Both casts must hold, so this works only on objects built by the ResolverContext
     * constructor.
     */
    override fun resolve(javaTypeParameter: JavaTypeParam): TypeParameterInfo? {
        val typeParameterDescriptor =
            (target as CachedFunction).invoke(javaTypeParameter) as DeferredTypeParameter?
        return if (typeParameterDescriptor != null) {
            typeParameterDescriptor
        } else ((context as ResolverContext).resolver as ParameterResolver).resolve(javaTypeParameter)
    }

    companion object {
        @JvmStatic
        @Throws(GlError::class)
        fun compileAndAttachShader(
            programHandle: Int,
            type: Int,
            shaderCode: String
        ) {
            // Compile failure raises through checkCondition with the shader log and the full
            // source. The shader is deleted right after attaching; OpenGL ES keeps an attached
            // shader alive until it is detached.
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
            val compileStatus = intArrayOf(GLES20.GL_FALSE)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
            GlChecks.checkCondition(
                GLES20.glGetShaderInfoLog(shader) + ", source: \n" + shaderCode,
                compileStatus[0] == GLES20.GL_TRUE
            )
            GLES20.glAttachShader(programHandle, shader)
            GLES20.glDeleteShader(shader)
            GlChecks.checkError()
        }
    }
}
