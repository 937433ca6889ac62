/*
 * Callback invoked with an extra-field id and size, which decodes timestamps into three shared
 * ObjectRef holders. The constructor's argument order picks the mode: 0 decodes the extended
 * timestamp field, and 1 decodes the NTFS field. An id the mode does not handle returns Unit
 * without reading. A malformed field calls Failures.fail, and the method returns null if that call
 * comes back.
 */
package unnamed

import kotlin.jvm.internal.Ref

import okio.RealBufferedSource

class ZipExtraFieldReader : Function2<Int, Long, Unit?> {
    private val mode: Int
    private val source: RealBufferedSource
    private val modifiedAt: Ref.ObjectRef<Any?>
    private val accessedAt: Ref.ObjectRef<Any?>
    private val createdAt: Ref.ObjectRef<Any?>

    /** Reads the extended timestamp extra field (header id 0x5455). */
    constructor(
        source: RealBufferedSource,
        modifiedAt: Ref.ObjectRef<Any?>,
        accessedAt: Ref.ObjectRef<Any?>,
        createdAt: Ref.ObjectRef<Any?>
    ) {
        mode = 0
        this.source = source
        this.modifiedAt = modifiedAt
        this.accessedAt = accessedAt
        this.createdAt = createdAt
    }

    /** Reads the NTFS extra field (header id 0x0001). */
    constructor(
        modifiedAt: Ref.ObjectRef<Any?>,
        source: RealBufferedSource,
        accessedAt: Ref.ObjectRef<Any?>,
        createdAt: Ref.ObjectRef<Any?>
    ) {
        mode = 1
        this.source = source
        this.modifiedAt = modifiedAt
        this.accessedAt = accessedAt
        this.createdAt = createdAt
    }

    override fun invoke(id: Int, size: Long): Unit? {
        when (mode) {
            0 -> {
                if (id == 21589) {
                    // The starting 1 counts the flags byte, and each set flag adds 4 bytes for one
                    // little-endian int. For example, flags 0x03 require 9 bytes, so a size of 9
                    // reads mtime and atime, while a size of 5 fails.
                    var requiredLength = 1L

                    if (size < 1L) {
                        Failures.fail("bad zip: extended timestamp extra too short")
                        return null
                    }

                    // The flags byte is consumed before the length check, so a failing field has
                    // already advanced the source by one byte.
                    val flags = source.readByte().toInt()

                    val mtime = (flags and 0x01) == 0x01
                    val atime = (flags and 0x02) == 0x02
                    val ctime = (flags and 0x04) == 0x04

                    if (mtime) requiredLength += 4L
                    if (atime) requiredLength += 4L
                    if (ctime) requiredLength += 4L

                    if (size >= requiredLength) {
                        // Values are read in the fixed order mtime, atime, ctime, and only for the
                        // bits that are set.
                        if (mtime) modifiedAt.element = source.readIntLe()
                        if (atime) accessedAt.element = source.readIntLe()
                        if (ctime) createdAt.element = source.readIntLe()
                        return Unit
                    } else {
                        Failures.fail("bad zip: extended timestamp extra too short")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                if (id == 1) {
                    // Any earlier value in modifiedAt counts as a repeat, including one set
                    // through a shared ref by another reader.
                    if (modifiedAt.element == null) {
                        // The field must hold exactly three 8-byte little-endian values; any other
                        // size fails without reading.
                        if (size == 24L) {
                            modifiedAt.element = source.readLongLe()
                            accessedAt.element = source.readLongLe()
                            createdAt.element = source.readLongLe()
                            return Unit
                        } else {
                            Failures.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                        }
                    } else {
                        Failures.fail("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    return null
                }
                return Unit
            }
        }
    }
}
