package ch.admin.viam.vaccess.util

import okio.ByteString

/**
 * Converts the data to an hexadecimal string
 *
 * @param separator The separator between each bytes. Default to ":"
 * @return The data as hexadecimal
 */
fun ByteString.splitHex(size: Int = 2, separator: CharSequence = ":"): String {
    // The hex is uppercased before chunking. With the default size of 2, bytes 0x0a and 0xff
    // become "0A:FF". An empty ByteString gives "".
    return hex().uppercase()
        .chunked(size)
        .joinToString(separator = separator)
}
