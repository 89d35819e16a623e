/*
 * Renders the first page of a PDF, read through the content resolver, into an 800-pixel-wide
 * bitmap and gives it to Coil as a drawable. The factory makes one fetcher per Uri. fetch runs on
 * the IO dispatcher and opens the descriptor, the renderer and the page in that order, then closes
 * them in reverse order on both success and failure. Any exception is printed and becomes a null
 * result.
 */
package com.cyvofen.govchat.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options

class PdfFetcher(
    private val context: Context,
    private val data: Uri
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        return withContext(Dispatchers.IO) {
            try {
                // 1. Open Descriptor (Uses Context for ContentResolver)
                val fileDescriptor = context.contentResolver.openFileDescriptor(data, "r")
                    ?: return@withContext null

                // 2. Render PDF
                val pdfRenderer = try {
                    PdfRenderer(fileDescriptor)
                } catch (e: Exception) {
                    // If the renderer cannot be built, the descriptor is closed here before the
                    // exception is rethrown to the outer catch.
                    fileDescriptor.close()
                    throw e
                }
                val page = try {
                    pdfRenderer.openPage(0)
                } catch (e: Exception) {
                    // If the page cannot open, both already-open resources are released before
                    // rethrowing.
                    pdfRenderer.close()
                    fileDescriptor.close()
                    throw e
                }

                val rendered = try {
                    // 3. Create Bitmap
                    val width = 800
                    // Keeps the page's aspect ratio with integer math: a 612x792 page gives
                    // 800*792/612 = 1035. A zero page width throws, which the outer catch handles.
                    val height = (page.height * 800) / page.width
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    // 4. Draw
                    val canvas = Canvas(bitmap)
                    // The ARGB bitmap starts transparent, so it is filled with white first to give
                    // pages with no background a white backdrop.
                    canvas.drawColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                } finally {
                    // 5. Clean up
                    page.close()
                    // The bitmap stays valid after the renderer closes, so it is still returned.
                    pdfRenderer.close()
                    fileDescriptor.close()
                }

                // 6. Return Result (Use context.resources)
                DrawableResult(
                    BitmapDrawable(context.resources, rendered),
                    true,
                    DataSource.DISK
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    class Factory(private val context: Context) : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher {
            return PdfFetcher(context, data)
        }
    }
}
