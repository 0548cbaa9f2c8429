package com.kk.grow.motivation.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.toPx

class NotesTextView(context: Context, attrs: AttributeSet?)
    :AppCompatTextView(context,attrs,0) {

    /* The [Paint] used to draw the lines of this text view.
     */
    val linePaint = Paint()

    /* The [Rect] used to calculate line bounds within the text view.
     */
    var rect = Rect()

    init {
        // Setup line paint
        linePaint.style = Paint.Style.STROKE
        // The 1 is converted to pixels with toPx before becoming the stroke width.
        linePaint.strokeWidth = 1.toPx()
        linePaint.color = Color.parseColor("#FFE082")
    }

    /**
     * Each underline sits 2 (via toPx) below its line's baseline from getLineBounds. With zero
     * lines the loop draws nothing. super.onDraw runs last so the text paints over the lines.
     */
    override fun onDraw(canvas: Canvas) {

        // Get line count
        val lineCount = lineCount

        // Draw a line for each line of text
        for (i in 0..(lineCount - 1)) {

            // Get bounds of line
            val baseLine = getLineBounds(i, rect)

            // Draw
            canvas?.drawLine(
                rect.left.toFloat(),
                (baseLine.toFloat()) + 2.toPx(),
                rect.right.toFloat(),
                (baseLine.toFloat()) + 2.toPx(),
                linePaint
            )
        }

        // Draw text
        super.onDraw(canvas)
    }
}
