/*
 * Tests SimpleArrayMap search, equality, hashing and text, LruCache text, the reflected
 * addSuppressed method, two coroutine steps driven by hand, and shared no-op lambdas. The map
 * helper fills SimpleArrayMap's arrays directly instead of going through put. Each map test
 * therefore depends on the layout those arrays keep: hashes in ascending order, with the key and
 * value of entry i at 2i and 2i+1. Recorder acts as the completion continuation and keeps every
 * result a step passes on, so tests can count resumptions and inspect failures.
 */
package lib

import app.arraymap.LruCache
import app.arraymap.SimpleArrayMap
import app.compat.ThrowableCompat
import app.coroutine.ContextCoroutine
import app.coroutine.ReceiverCoroutine
import app.handlers.UnitLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryPiecesTest {
    // "Aa" and "BB" share the hash 2112; keys are laid out as the map keeps them, sorted by hash.
    private fun map(vararg entries: Pair<Any?, Any?>): SimpleArrayMap {
        // A null key counts as hash 0 and sorts before any key with a positive hash. sortedBy is
        // stable, so keys with equal hashes keep the order they were given in.
        val sorted = entries.sortedBy { it.first?.hashCode() ?: 0 }
        return SimpleArrayMap().apply {
            hashes = sorted.map { it.first?.hashCode() ?: 0 }.toIntArray()
            keyValues = sorted.flatMap { listOf(it.first, it.second) }.toTypedArray()
            // The arrays hold exactly size entries, with no spare capacity.
            size = sorted.size
        }
    }

    @Test
    fun arrayMapFindsCollidingKeysAndTheNullKey() {
        val m = map("x" to 0, "Aa" to 1, "BB" to 2, "C" to 3)
        // Sorted, m holds C(67), x(120), Aa(2112), BB(2112), so Aa is at index 2 and BB at 3.
        // Because both share a hash, indexOf has to compare keys, not hashes alone.
        val aa = m.indexOf(2112, "Aa")
        val bb = m.indexOf(2112, "BB")
        // Entry i keeps its key at keyValues[2i], hence the shl 1.
        assertEquals("Aa", m.keyValues[aa shl 1])
        assertEquals("BB", m.keyValues[bb shl 1])
        // An absent key in the run of equal hashes points past the run.
        assertEquals(-5, m.indexOf(2112, "zz"))
        // An empty map gives -1, the encoded form of insertion point 0.
        assertEquals(-1, SimpleArrayMap().indexOf(1, "a"))

        val withNull = map(null to "n", "Aa" to 1)
        // The null key hashes to 0 and sorts first here, so it is found at index 0; m has no null
        // key, so its result is negative.
        assertEquals(0, withNull.indexOfNull())
        assertTrue(m.indexOfNull() < 0)
    }

    @Test
    fun arrayMapEqualsHashAndText() {
        val m = map("Aa" to 1, "BB" to null, null to "n")
        // same lists BB before Aa, and the stable sort keeps that order, so its arrays differ from
        // m's. Equality must therefore look keys up rather than compare slot by slot.
        val same = map(null to "n", "BB" to null, "Aa" to 1)
        val java = hashMapOf<Any?, Any?>("Aa" to 1, "BB" to null, null to "n")
        assertTrue(m == same)
        // equals accepts any Map, here a HashMap. hashCode must match the Map contract: the sum,
        // over entries, of key hash XOR value hash.
        assertTrue(m.equals(java))
        assertEquals(java.hashCode(), m.hashCode())
        // A null value matches only a key the other map really holds.
        assertFalse(m.equals(hashMapOf<Any?, Any?>("Aa" to 1, "CC" to null, null to "n")))
        // Same keys with a different value for Aa must not be equal.
        assertNotEquals(m, map("Aa" to 2, "BB" to null, null to "n"))
        // Text follows array order, with the null key first, then Aa and BB in their sorted order.
        assertEquals("{null=n, Aa=1, BB=null}", m.toString())
        val self = map("k" to null)
        // Making the map its own value checks that toString prints (this Map) instead of
        // recursing.
        self.keyValues[1] = self
        assertEquals("{k=(this Map)}", self.toString())
        assertEquals("{}", SimpleArrayMap().toString())
    }

    @Test
    fun cacheText() {
        // With no lookups yet, the hit rate prints as 0% rather than failing on a zero count.
        assertEquals("LruCache[maxSize=16,hits=0,misses=0,hitRate=0%]", LruCache().toString())
    }

    @Test
    fun addSuppressedIsFound() {
        val method = ThrowableCompat.addSuppressedMethod
        val error = Exception("main")
        // The reflected method is invoked on error, so the added exception must show up through
        // the standard suppressed accessor.
        method.invoke(error, IllegalStateException("later"))
        assertEquals("later", error.suppressed.single().message)
    }

    /**
     * Records every result it is resumed with, in arrival order.
     */
    private class Recorder : Continuation<Any?> {
        val results = mutableListOf<Result<Any?>>()
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            results += result
        }
    }

    @Test
    fun coroutineStepRunsBlockOnceThenResultThenRefuses() {
        val done = Recorder()
        val calls = mutableListOf<Any?>()
        // The block records its receiver and returns COROUTINE_SUSPENDED, so the first resume must
        // not reach done.
        val block: (Any?, Any?) -> Any? = { receiver, _ -> calls += receiver; COROUTINE_SUSPENDED }
        val step = ReceiverCoroutine("receiver", done, block)
        step.resumeWith(Result.success(Unit))
        assertEquals(listOf<Any?>("receiver"), calls)
        assertTrue(done.results.isEmpty())
        // Once the block has suspended, the next resumed value goes straight to done without
        // running the block again.
        step.resumeWith(Result.success("answer"))
        assertEquals("answer", done.results.single().getOrNull())
        // A third resume is refused: the block still has one call, and done gets an
        // IllegalStateException as its second result.
        step.resumeWith(Result.success("again"))
        assertEquals(1, calls.size)
        assertTrue(done.results[1].exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun contextStepKeepsContextAndPassesFailures() {
        val done = Recorder()
        val ctx = kotlinx.coroutines.CoroutineName("step")
        // The block returns a plain value rather than COROUTINE_SUSPENDED, so the step completes
        // on its first resume.
        val block: (Any?, Any?) -> Any? = { _, _ -> "direct" }
        val step = ContextCoroutine(done, ctx, block, null)
        // The step exposes the context it was given, so the CoroutineName element is the same
        // instance.
        assertSame(ctx, step.context[kotlinx.coroutines.CoroutineName])
        step.resumeWith(Result.success(Unit))
        assertEquals("direct", done.results.single().getOrNull())

        val failed = Recorder()
        val boom = RuntimeException("boom")
        // A failed first resume reaches done as the very same exception, not as the block's value.
        ContextCoroutine(failed, ctx, block, null).resumeWith(Result.failure(boom))
        assertSame(boom, failed.results.single().exceptionOrNull())
    }

    @Test
    fun noOpCallbacksReturnUnit() {
        // Two of the shared instances are checked, and each returns Unit.
        assertSame(Unit, UnitLambda.INSTANCE_0.invoke())
        assertSame(Unit, UnitLambda.INSTANCE_11.invoke())
    }
}
