/*
 * Groups unrelated stateless helpers in one singleton: small integer mappings for member kinds,
 * gradient spreads and length units, bit and arithmetic formulas, string and StringBuilder
 * assembly, and thin wrappers over Android views, colors, receivers and logging. The functions
 * share no state. Several of them change a builder or map that the caller passes in, so the caller
 * keeps ownership and sees every change.
 */
package installations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.Space
import com.ru.notifications.vk.core.model.SexModel
import com.yandex.div.internal.Assert
import org.xml.sax.Attributes
import svg.AttributeName
import app.user.mapper.codeToSex as parseSexModel
import java.util.HashMap

object Helpers
{

	fun modularOffset(
		a: Int,
		b: Int,
		c: Int,
		d: Int
	): Int
	{
		// Kotlin's % keeps the sign of the dividend, so (1 + 2 - 5) % 4 gives -2, not 2; a d of
		// zero throws ArithmeticException.
		return (a + b - c) % d
	}

	fun
		describeMemberKind(
		kind: Int)
		: String
	{
		// Kinds outside 1 to 4 yield the four-letter string "null", never a null reference.
		return when (kind){
			1    -> "DECLARATION"

			2    -> "FAKE_OVERRIDE"

			3    -> "DELEGATION"

			4    -> "SYNTHESIZED"

			else -> "null"
		}
	}

	fun
		parseGradientSpread(
		value: String?)
		: Int
	{
		// Maps spread names to codes 1 to 3; null and unknown names throw, and matching is
		// case-sensitive.
		return when (value){
			null      -> throw NullPointerException("Name is null")

			"pad"     -> 1

			"reflect" -> 2

			"repeat"  -> 3

            else      -> throw IllegalArgumentException(
				"No enum constant com.caverock.androidsvg.SVG.GradientSpread.$value"
			)
		}
	}

	fun
		parseLengthUnit(
		value: String?)
		: Int
	{
		// Units map to codes 1 to 9 in the order listed; "%" is not accepted, only the word
		// percent.
		return when (value){
			null      -> throw NullPointerException("Name is null")

			"px"      -> 1

			"em"      -> 2

			"ex"      -> 3

			"in"      -> 4

			"cm"      -> 5

			"mm"      -> 6

			"pt"      -> 7

			"pc"      -> 8

			"percent" -> 9

            else      -> throw IllegalArgumentException(
				"No enum constant com.caverock.androidsvg.SVG.Unit.$value"
			)
		}
	}

	fun combineFlags(
		a: Int,
		b: Int,
		c: Int,
		d: Int
	): Int
	{
		// Bit 128 is always set, so all-zero arguments still give 128.
		return a or b or c or 128 or d
	}

	fun mapToSlot(p: Int): Int
	{
		// Returns 1 to 4 unchanged; any other value, including 0, throws NullPointerException.
		return when (p){
			1    -> 1

			2    -> 2

			3    -> 3

			4    -> 4

			else -> throw NullPointerException()
		}
	}

	fun isLayoutKind(kind: Int, includeSecondary: Boolean): Boolean
	{
		// Only the low three bits count: kind 12 gives 4 and matches, while kind 11 gives 3 and
		// matches only when includeSecondary is true.
		val category = kind and 7

		return category == 4 ||
				(includeSecondary && category == 3)
	}

	fun computeRemainder(
		head: Int,
		offset: Int,
		stride: Int,
		size: Int
	): Int
	{
		// For example, size 100, head 2, offset 3 and stride 10 give 50; the result is negative
		// when (head + offset) * stride exceeds size.
		return size - (head + offset) * stride
	}

	fun getAttributeKind(
		attrs: Attributes,
		index: Int): Int
	{
		val name = attrs.getLocalName(index)

		val attr = AttributeName.fromString(name)

		// Returns the enum's ordinal, so the value depends on the declaration order of
		// AttributeName.
		return attr.ordinal
	}

	fun registerActionReceiver(
		action: String,
		context: Context,
		receiver: BroadcastReceiver): Intent?
	{
		// Returns the first matching sticky intent, or null when there is none.
		return context.registerReceiver(
			receiver, IntentFilter(action)
		)
	}

	fun createSexModel(
		extra5: String,
		extra4: String,
		origin: String,
		extra3: String,
		extra2: String): SexModel
	{
		// Only extra2 is read; the other arguments do not affect the result.
		return parseSexModel(extra2)
	}
	fun
		concatWithInts(
			before: Int,
			middle: Int,
			prefix: String,
			separator: String,
			suffix: String
		): String
	{
		// For example, prefix "(", 3, separator ", ", 4 and suffix ")" give "(3, 4)".
		return prefix + before + separator + middle + suffix
	}

	fun concat2(
		a: String,
		b: String
	): String
	{
		return a + b
	}

	fun concat3(
		a: String,
		b: String,
		c: String
	): String
	{
		return a + b + c
	}

	fun concat4(
		a: String,
		b: String,
		c: String,
		d: String
	): String
	{
		return a + b + c + d
	}

	fun concat5(
		a: String,
		b: String,
		c: String,
		d: String,
		e: String
	): String
	{
		return a + b + c + d + e
	}
	fun appendAndBuild(
		builder: StringBuilder,
		first: Int,
		firstPrefix: String,
		second: Int,
		secondPrefix: String
	): String {
		builder.append(firstPrefix)
		builder.append(first)
		builder.append(secondPrefix)
		builder.append(second)
		// The result includes whatever the builder held before, and the builder keeps the appended
		// text.
		return builder.toString()
	}

	fun
		appendObjectAndBuild(
			builder: StringBuilder,
			value: Any?,
			suffix: String
		): String
	{
		builder.append(value)

		builder.append(suffix)

		return builder.toString()
	}

	fun
		buildStringBuilder(
			value: Int,
			count: Int,
			prefix: String,
			separator: String,
			suffix: String
		): StringBuilder
	{
		return StringBuilder(prefix)
			.append(value)
			.append(separator)
			.append(count)
			.append(suffix)
	}

	fun
		newStringBuilderWithLong(
			value: Long,
			prefix: String,
			suffix: String
		): StringBuilder
	{
		return StringBuilder(prefix)
			.append(value)
			.append(suffix)
	}

	fun requireNonEmptyBuilder(
		expected: String,
		actual: String
	): StringBuilder
	{
		return StringBuilder()
	}
	fun addSpaceView(
		width: Int,
		height: Int,
		weight: Float,
		container: sg.bigo.ads.p.a_2,
		space: Space
	) {
		val params = LinearLayout.LayoutParams(width, height, weight)
		container.addView(space, params)
	}

	fun
		putColor(
			red: Int,
			green: Int,
			blue: Int,
			map: HashMap<String, Int>,
			key: String
		)
	{
		// Color.rgb packs the channels with full alpha; any existing entry for key is replaced.
		val color = Color.rgb(red, green, blue)

		map[key] = color
	}
	fun reportLog(
		value: Int,
		id: Int,
		middle: String,
		prefix: String,
		tag: String
	) {
		val message = prefix + middle
		sg.bigo.ads.bm.a_2.a(value, id, tag, message)
	}

	fun failWithMessage(
		ms: Long,
		prefix: String,
		suffix: String
	) {
		val message = StringBuilder(prefix)
			.append(ms)
			.append(suffix)
			.toString()
		Assert.fail(message)
	}

	fun
		logError(
			error: Exception,
			prefix: String,
			tag: String
		)
	{
		// The message uses the exception's toString, so no stack trace is logged, and it is logged
		// at debug level.
		val message = StringBuilder(prefix)
			.append(error)
			.toString()

		android.util.Log
			.d(tag, message)
	}

	fun
		putStringEntries(
			firstKey: String,
			firstValue: String,
			map: MutableMap<String, String>,
			secondKey: String,
			secondValue: Int
		)
	{
		map[firstKey] = firstValue
		// If both keys are equal, the second value, turned into a string, overwrites the first.
		map[secondKey] = secondValue.toString()
	}

	fun appendAll(
		builder: StringBuilder,
		first: Int,
		firstSuffix: String,
		second: Int,
		secondSuffix: String
	) {
		builder.append(first)
		builder.append(firstSuffix)
		builder.append(second)
		builder.append(secondSuffix)
	}

	fun appendAndReport(
		builder: StringBuilder,
		value: String,
		id: Int,
		middle: Int,
		prefix: String
	) {
		builder.append(value)
		// The reported message holds all earlier builder contents, not just value.
		val message = builder.toString()
		sg.bigo.ads.bm.a_2.a(id, middle, prefix, message)
	}

	fun appendThree(
		builder: StringBuilder,
		first: String,
		second: String,
		third: String
	) {
		builder.append(first)
		builder.append(second)
		builder.append(third)
	}


}
