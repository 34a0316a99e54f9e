/*
 * Acts as one function object whose behaviour is picked by instanceId, with context and arg cast
 * to whatever that branch expects. Branch 2 resolves a typeface. It narrows the requested family's
 * fonts by style and closest weight, then tries the candidates against the typeface cache and
 * loader. It either returns a ready result or starts a coroutine for fonts that load
 * asynchronously, and families that are not font requests fall back to the platform's default or
 * named typefaces. The other branches update rating criteria, map a list index through a selector,
 * or set a lifecycle owner inside a disposable effect.
 */
package comments.list

import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import obsabex.BathroomViewModel
import fonts.FontFamilyRef
import fonts.FontLoadingContext
import fonts.FontRequest
import fonts.FontRequestWork
import fonts.FontResult
import fonts.FontResultRef
import fonts.FontSource
import fonts.FontWeight
import fonts.FontWork
import fonts.ReferralContinuation
import fonts.SystemDefaultFamily
import fonts.TypefaceCache
import fonts.synthesizeTypeface
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import navhost.EffectDisposeResult
import navigation.NavController
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import runtime.DisposableEffectScope
import app.search.ui.RoomIdSelector

class FontResolverLambda(
    val context: Any?,
    val instanceId: Int,
    val arg: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (instanceId) {
            0 -> {
                // Branch 0 reads the element at the index, so an out-of-range index throws, but it
                // always returns null.
                val index = (p1 as Number).toInt()
                (arg as List<*>)[index]
                context as NullSelector
                return null
            }
            1 -> {
                val score = (p1 as Number).toInt()
                val currentState = (arg as RateAndCommentUiState).criteria
                // Only accuracyOfInformation changes; the other criteria are copied from the
                // current UI state before going to the view model.
                val newState = currentState.copy(accuracyOfInformation = score)
                (context as RateAndCommentViewModel).updateCriteria(newState)
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onAsyncCompletion = p1 as (FontResult) -> Unit
                val trigger = context as FontLoadingContext
                val listAdapter = trigger.listAdapter
                val input = arg as ReferralContinuation
                val fontLoader = trigger.fontLoader
                val defaultTypeface = trigger.defaultTypeface
                val request = input.family
                var result: FontResult? = null
                if (request is FontRequest) {
                    val allFonts = request.fonts
                    val targetWeight = input.weight
                    val targetStyle = input.style
                    // The first pass keeps fonts that match both weight and style exactly; the
                    // fallback below runs only if none do.
                    var candidates: List<FontSource> = allFonts.filter { it.weight == targetWeight && it.style == targetStyle }
                    if (candidates.isEmpty()) {
                        val styleMatches = allFonts.filter { it.style == targetStyle }
                        // Style is relaxed before weight: if no font has the requested style,
                        // weight matching runs over every font.
                        val fallbackPool = if (styleMatches.isNotEmpty()) styleMatches else allFonts
                        candidates = when {
                            // Light request: the closest lighter weight wins
                            targetWeight < FontWeight.NORMAL -> filterByClosestWeight(fallbackPool, targetWeight, true, null, null)
                            // Heavy request: the closest heavier weight wins
                            targetWeight > FontWeight.MEDIUM -> filterByClosestWeight(fallbackPool, targetWeight, false, null, null)
                            // In between: search up to MEDIUM first, then above it
                            else -> {
                                // For example, with one font lighter than MEDIUM and one heavier,
                                // the lighter one is chosen even when the heavier is nearer the
                                // target. The heavier range is searched only when no font lies at
                                // or below MEDIUM.
                                val belowMedium = filterByClosestWeight(fallbackPool, targetWeight, false, null, FontWeight.MEDIUM)
                                if (belowMedium.isEmpty()) {
                                    filterByClosestWeight(fallbackPool, targetWeight, false, FontWeight.MEDIUM, null)
                                } else {
                                    belowMedium
                                }
                            }
                        }
                    }

                    val cache = listAdapter.cache
                    var pendingFonts: MutableList<FontSource>? = null
                    var loaded: Pair<List<FontSource>?, Any?>? = null
                    // Candidates are tried in order. The first one that gives a typeface ends the
                    // loop, and asynchronous fonts met before it stay queued as pending.
                    for (i in candidates.indices) {
                        val font = candidates[i]
                        // Loading strategy: 0 = blocking, 1 = optional, 2 = asynchronous
                        val typeface: Any = when (font.loadingStrategy) {
                            0 -> {
                                val key = TypefaceCache.Key(font, null)
                                // The lookup holds cache.lock and checks the result cache before
                                // the permanent cache.
                                val cached = synchronized(cache.lock) {
                                    cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                                }
                                val blockingTypeface = if (cached != null) {
                                    cached.result
                                } else {
                                    val loadedTypeface = try {
                                        fontLoader.loadBlocking(font)
                                    } catch (e: Exception) {
                                        // A blocking font that fails to load stops resolution here
                                        // instead of moving to the next candidate.
                                        throw IllegalStateException("Unable to load font $font", e)
                                    }
                                    // The loaded value is stored before the null check below, so a
                                    // null result is also passed to cache.put.
                                    cache.put(font, fontLoader, loadedTypeface)
                                    loadedTypeface
                                }
                                blockingTypeface ?: throw IllegalStateException("Unable to load font $font")
                            }
                            1 -> {
                                val key = TypefaceCache.Key(font, null)
                                val cached = synchronized(cache.lock) {
                                    cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                                }
                                val optionalTypeface = if (cached != null) {
                                    cached.result
                                } else {
                                    // Unlike the blocking case, a failure here becomes null, which
                                    // is also passed to cache.put, and the loop moves on to the
                                    // next candidate.
                                    val loadedTypeface = runCatching { fontLoader.loadBlocking(font) }.getOrNull()
                                    cache.put(font, fontLoader, loadedTypeface)
                                    loadedTypeface
                                }
                                optionalTypeface ?: continue
                            }
                            2 -> {
                                // Asynchronous fonts use cache.get with the loader rather than the
                                // locked key lookup. A missing entry queues the font, while an
                                // entry whose result is null skips it.
                                val entry = cache.get(font, fontLoader)
                                if (entry == null) {
                                    // Not cached yet: left for the asynchronous loader
                                    if (pendingFonts == null) {
                                        pendingFonts = mutableListOf(font)
                                    } else {
                                        pendingFonts.add(font)
                                    }
                                    continue
                                }
                                entry.result ?: continue
                            }
                            else -> throw IllegalStateException("Unknown font type $font")
                        }
                        // The pair keeps the pending list as it stood at this point, so only
                        // asynchronous fonts earlier in the candidate order are left to load
                        // later.
                        loaded = Pair(pendingFonts, synthesizeTypeface(input.synthesis, typeface, font, input.weight, input.style))
                        break
                    }
                    // If no candidate gave a typeface, the default typeface for this input is used
                    // meanwhile, and every queued asynchronous font stays pending.
                    val (asyncFonts, initialTypeface) = loaded ?: Pair(pendingFonts, defaultTypeface(input))
                    // With nothing pending the result is final. Otherwise FontWork starts
                    // undispatched on the adapter's scope, so it runs on the current thread until
                    // its first suspension, and a Pending result wrapping the same work is
                    // returned.
                    result = if (asyncFonts == null) {
                        FontResult.Success(initialTypeface, true)
                    } else {
                        val work = FontRequestWork(asyncFonts, initialTypeface, input, listAdapter.cache, onAsyncCompletion, fontLoader)
                        listAdapter.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = FontWork(work))
                        FontResult.Pending(work)
                    }
                }
                // result is still null only when the family is not a FontRequest, which includes a
                // null family.
                if (result == null) {
                    val loader = (context as FontLoadingContext).platformAdapter
                    val item = input.family
                    // A null family and SystemDefaultFamily both get the platform default typeface
                    // for the requested weight and style.
                    val useDefault = item == null || item is SystemDefaultFamily
                    val typefaces = loader.typefaces
                    val style2 = input.style
                    val weight2 = input.weight
                    val fallback: FontResult.Success? = when {
                        useDefault -> FontResult.Success(typefaces.createDefault(weight2, style2), true)
                        item is FontFamilyRef -> FontResult.Success(typefaces.createNamed(item, weight2, style2), true)
                        // An already loaded FontResultRef is used as is, with its value cast to
                        // Typeface.
                        item is FontResultRef -> FontResult.Success(item.loaded.value as Typeface, true)
                        else -> null
                    }
                    // Any other family type ends here with an exception.
                    result = fallback ?: throw IllegalStateException("Could not load font")
                }
                return result
            }
            3 -> {
                // Branch 3 hands the element at the index to the RoomIdSelector and returns what
                // it gives back.
                val index = (p1 as Number).toInt()
                val element = (arg as List<*>)[index]
                return (context as RoomIdSelector).invoke(element)
            }
            4 -> {
                // Branch 4 works like branch 0: it reads the element and checks the context type,
                // then always returns null.
                val index = (p1 as Number).toInt()
                (arg as List<*>)[index]
                context as BathroomViewModel
                return null
            }
            else -> {
                // Any other instanceId is treated as a disposable effect. The lifecycle owner is
                // set on the NavController and an EffectDisposeResult is returned.
                p1 as DisposableEffectScope
                (context as NavController).setLifecycleOwner(arg as LifecycleOwner)
                return EffectDisposeResult()
            }
        }
    }

    // Keeps the fonts whose weight is closest to preferredWeight, skipping weights outside
    // [minWeight, maxWeight]. An exact match wins; otherwise preferBelow picks the lighter
    // neighbour first, else the heavier one.
    private fun filterByClosestWeight(
        fonts: List<FontSource>,
        preferredWeight: FontWeight,
        preferBelow: Boolean,
        minWeight: FontWeight?,
        maxWeight: FontWeight?
    ): List<FontSource> {
        // Worked example: weights 300, 500 and 700 with preferred 400 and no bounds give below 300
        // and above 500. So preferBelow true keeps the 300 fonts, and false keeps the 500 fonts.
        var below: FontWeight? = null
        var above: FontWeight? = null
        for (i in fonts.indices) {
            val weight = fonts[i].weight
            if (minWeight != null && weight.value < minWeight.value) continue
            if (maxWeight != null && weight.value > maxWeight.value) continue
            if (weight.value < preferredWeight.value) {
                if (below == null || weight.value > below.value) {
                    below = weight
                }
            } else if (weight.value > preferredWeight.value) {
                if (above == null || weight.value < above.value) {
                    above = weight
                }
            } else {
                // An exact weight sets both neighbours and stops the scan, so it wins whatever
                // preferBelow says.
                below = weight
                above = weight
                break
            }
        }
        // When no font lies within the bounds, both neighbours stay null, no font's weight equals
        // null, and the returned list is empty.
        val closest = if (preferBelow) below ?: above else above ?: below
        return fonts.filter { it.weight == closest }
    }
}
