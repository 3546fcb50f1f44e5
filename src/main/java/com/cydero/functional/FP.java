/*
 * A static helper library of higher-order operations built on the package's Function and
 * BinaryOperator interfaces, Android's Predicate, and android.util.Pair. The nested classes wrap
 * the static methods as first-class values, and shared singleton fields hold them so they can be
 * handed to map, zipWith or the folds; zip, for instance, passes PAIR_BINARY_OPERATOR to zipWith,
 * and isInCollectionPredicate maps CHARACTERISTIC_PREDICATE_FUNCTION over a collection. None of
 * the shown classes has fields, so the singletons hold no shared mutable state. The functions and
 * predicates that are returned capture their arguments and do their work again on every call. List
 * results are new ArrayLists and map results are new HashMaps.
 */
package com.cydero.functional;

import android.util.Pair;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FP
{
    @SuppressWarnings("unused")
    private static final String TAG = FP.class.getCanonicalName();

    /**
     * Raw-typed shared instance, so callers get unchecked conversions.
     * composeFunctions(Function...) starts from it, and injectFirst and injectSecond use it for
     * the side of the pair they leave unchanged.
     */
    public static final IdentityFunction IDENTITY_FUNCTION = new IdentityFunction();

    /**
     * Evaluating it with a value gives a function that returns that value for any argument;
     * CONSTANT_FUNCTION.evaluate(5) yields a function whose result is 5 for every input.
     */
    public static final ConstantFunction CONSTANT_FUNCTION = new ConstantFunction();

    /**
     * conjunctionPredicate returns this for an empty input, because a conjunction of no conditions
     * holds for every value.
     */
    public static final Predicate TRUE_PREDICATE = new Predicate()
    {
        @Override
        public boolean apply(Object o)
        {
            return true;
        }
    };

    /**
     * disjunctionPredicate returns this for an empty input, because a disjunction of no conditions
     * holds for no value.
     */
    public static final Predicate FALSE_PREDICATE = new Predicate()
    {
        @Override
        public boolean apply(Object o)
        {
            return false;
        }
    };

    /**
     * zip passes this to zipWith so that each position becomes a Pair.
     */
    public static final PairBinaryOperator PAIR_BINARY_OPERATOR = new PairBinaryOperator();

    public static final ComposeFunctionsBinaryOperator COMPOSE_FUNCTIONS_BINARY_OPERATOR = new ComposeFunctionsBinaryOperator();

    /**
     * isInCollectionPredicate maps this over a collection to get one equality test per element.
     */
    public static final CharacteristicPredicateFunction CHARACTERISTIC_PREDICATE_FUNCTION = new CharacteristicPredicateFunction();

    public static final FunctionalSplitBinaryOperator FUNCTIONAL_SPLIT_BINARY_OPERATOR = new FunctionalSplitBinaryOperator();

    public static final FunctionalCartesianProductBinaryOperator FUNCTIONAL_CARTESIAN_PRODUCT_BINARY_OPERATOR = new FunctionalCartesianProductBinaryOperator();

    public static final CurryFunction CURRY_FUNCTION = new CurryFunction();

    public static final UncurryFunction UNCURRY_FUNCTION = new UncurryFunction();

    public static final UncurryBinaryOperatorFunction UNCURRY_BINARY_OPERATOR_FUNCTION = new UncurryBinaryOperatorFunction();

    public static final PredicateToFunctionFunction PREDICATE_TO_FUNCTION_FUNCTION = new PredicateToFunctionFunction();

    public static final FunctionToPredicateFunction FUNCTION_TO_PREDICATE_FUNCTION = new FunctionToPredicateFunction();

    public static final AdditionBinaryOperator ADDITION_BINARY_OPERATOR = new AdditionBinaryOperator();

    public static class ConstantFunction<T> implements Function<T, Function<?, T>>
    {
        @Override
        public Function<?, T> evaluate(final T t)
        {
            return new Function<Object, T>()
            {
                @Override
                public T evaluate(Object unused)
                {
                    return t;
                }
            };
        }
    }

    public static class IdentityFunction<T> implements Endomorphism<T>
    {
        @NotNull
        @Override
        public T evaluate(@NotNull T t)
        {
            return t;
        }
    }

    public static class PairBinaryOperator<T, U> implements BinaryOperator<T, U, Pair<T, U>>
    {
        @NotNull
        @Override
        public Pair<T, U> evaluate(@NotNull T t, @NotNull U u)
        {
            return new Pair(t, u);
        }
    }

    /**
     * This wrapper holds no state and only forwards to the static method of the same name, like
     * each wrapper class down to FunctionToPredicateFunction. A single shared instance can
     * therefore stand wherever a BinaryOperator or Function value is expected.
     */
    public static class FunctionalSplitBinaryOperator<T, U, V>
    implements BinaryOperator<Function<T, U>, Function<T, V>, Function<T, Pair<U, V>>>
    {
        @NotNull
        @Override
        public Function<T, Pair<U, V>> evaluate(@NotNull Function<T, U> tuFunction, @NotNull Function<T, V> tvFunction)
        {
            return FP.functionalSplit(tuFunction, tvFunction);
        }
    }

    public static class FunctionalCartesianProductBinaryOperator<T, U, V, W>
    implements BinaryOperator<Function<T, U>, Function<V, W>, Function<Pair<T, V>, Pair<U, W>>>
    {
        @NotNull
        @Override
        public Function<Pair<T, V>, Pair<U, W>> evaluate(@NotNull Function<T, U> tuFunction, @NotNull Function<V, W> vwFunction)
        {
            return FP.functionalCartesianProduct(tuFunction, vwFunction);
        }
    }

    public static class UncurryBinaryOperatorFunction<T, U, V>
    implements Function<BinaryOperator<T, U, V>, Function<Pair<T, U>, V>>
    {
        @NotNull
        @Override
        public Function<Pair<T, U>, V> evaluate(@NotNull BinaryOperator<T, U, V> tuvBinaryOperator)
        {
            return FP.uncurryBinaryOperator(tuvBinaryOperator);
        }
    }

    public static class UncurryFunction<T, U, V>
    implements Function<Function<T, Function<U, V>>, Function<Pair<T, U>, V>>
    {
        @NotNull
        @Override
        public Function<Pair<T, U>, V> evaluate(@NotNull Function<T, Function<U, V>> tUVFunctionFunction)
        {
            return FP.uncurry(tUVFunctionFunction);
        }
    }

    public static class CurryFunction<T, U, V>
    implements Function<Function<Pair<T, U>, V>, Function<T, Function<U, V>>>
    {
        @NotNull
        @Override
        public Function<T, Function<U, V>> evaluate(@NotNull Function<Pair<T, U>, V> tUPairVFunction)
        {
            return FP.curry(tUPairVFunction);
        }
    }

    public static class CharacteristicPredicateFunction<T> implements Function<T, Predicate<? super T>>
    {
        @NotNull
        @Override
        public Predicate<? super T> evaluate(@NotNull T t)
        {
            return FP.characteristicPredicate(t);
        }
    }

    /**
     * Argument order follows mathematical composition: the first argument is applied last.
     * evaluate(f, g) gives x -> f(g(x)).
     */
    public static class ComposeFunctionsBinaryOperator<T, U, V>
    implements BinaryOperator<Function<U, V>, Function<T, U>, Function<T, V>>
    {
        @NotNull
        @Override
        public Function<T, V> evaluate(@NotNull Function<U, V> uvFunction, @NotNull Function<T, U> tuFunction)
        {
            return FP.composeFunctions(uvFunction, tuFunction);
        }
    }

    public static class PredicateToFunctionFunction<T> implements Function<Predicate<T>, Function<T, Boolean>>
    {
        @NotNull
        @Override
        public Function<T, Boolean> evaluate(@NotNull Predicate<T> tPredicate)
        {
            return FP.predicateToFunction(tPredicate);
        }
    }

    public static class FunctionToPredicateFunction<T> implements Function<Function<T, Boolean>, Predicate<T>>
    {
        @NotNull
        @Override
        public Predicate<T> evaluate(@NotNull Function<T, Boolean> tBooleanFunction)
        {
            return FP.functionToPredicate(tBooleanFunction);
        }
    }

    /**
     * Both operands are unboxed, so a null operand throws NullPointerException. The int sum wraps
     * on overflow, so Integer.MAX_VALUE + 1 yields Integer.MIN_VALUE.
     */
    public static class AdditionBinaryOperator implements BinaryOperator<Integer, Integer, Integer>
    {
        @NotNull
        @Override
        public Integer evaluate(@NotNull Integer
                                        lhs, @NotNull Integer rhs)
        {
            return lhs + rhs;
        }
    }

    /**
     * Applies f to each element in the collection's iteration order and collects the images in a
     * new list of the same length. The list is presized to the collection's size to avoid
     * regrowth.
     */
    public static <T, U> List<U> map(Function<? super T, ? extends U> f, Collection<? extends T> collection)
    {
        List<U> result = new ArrayList<U>(collection.size());

        for (T element : collection)
        {
            U image = f.evaluate(element);

            result.add(image);
        }

        return result;
    }

    /**
     * Array form of map. The result has array.length entries in index order.
     */
    public static <T, U> List<U> map(Function<? super T, ? extends U> f, T[] array)
    {
        List<U> result = new ArrayList<U>(array.length);

        for (T element : array)
        {
            U image = f.evaluate(element);

            result.add(image);
        }

        return result;
    }

    /**
     * Keeps each key of s and replaces its value by phi of that value, reading each value again
     * through s.get. The result is a new HashMap, so its iteration order need not match that of s.
     */
    public static <K, U, V> Map<K, V> applyCosliceMorphism(Function<? super U, ? extends V> phi, Map<K, ? extends U> s)
    {
        Map<K, V> result = new HashMap<K, V>();

        for (K key : s.keySet())
        {
            result.put(key, phi.evaluate(s.get(key)));
        }
    
        return result;
    }

    /**
     * Keeps the elements that satisfy p, in iteration order. An empty input or a predicate that
     * rejects everything gives an empty list, never null.
     */
    public static <T> List<T> filter(Predicate<? super T> p, Collection<? extends T> collection)
    {
        List<T> result = new ArrayList<T>();

        for (T element : collection)
        {
            if (p.apply(element))
            {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Applies partialFunc only to the elements that satisfy p, so partialFunc never sees an
     * element outside its domain. The result may be shorter than the input but keeps its order.
     */
    public static <T, U> List<U> partialMap(Predicate<? super T> p,
                                                               Function<? super T, ? extends U> partialFunc,
                                                               Collection<? extends T> collection)
    {
        List<U> result = new ArrayList<U>();

        for (T element : collection)
        {
            if (p.apply(element))
            {
                result.add(partialFunc.evaluate(element));
            }
        }

        return result;
    }

    /**
     * Passes h as both the guard and the mapping, which compiles only because PartialFunction
     * serves as both a Predicate and a Function.
     */
    public static <T, U> List<U> partialMap(PartialFunction<T, U> h, Collection<? extends T> collection)
    {
        return partialMap(h, h, collection);
    }

    /**
     * Returns the first element in iteration order that satisfies p and stops scanning there. A
     * null result means either that no element matched or that the matching element was itself
     * null.
     */
    @Nullable
    public static <T> T find(Predicate<? super T> p, Collection<? extends T> collection)
    {
        T result = null;

        for (T element : collection)
        {
            if (p.apply(element))
            {
                result = element;

                break;
            }
        }

        return result;
    }

    /**
     * Array form of find with the same first-match rule, scanning in index order.
     */
    @Nullable
    public static <T> T find(Predicate<? super T> p, T[] collection)
    {
        T result = null;

        for (T element : collection)
        {
            if (p.apply(element))
            {
                result = element;

                break;
            }
        }

        return result;
    }

    /**
     * Combines elements position by position and stops at the shorter input. With sizes 3 and 5,
     * only three combinations are made and the last two elements of the longer collection are
     * ignored.
     */
    public static <T, U, V> List<V> zipWith(
            BinaryOperator<T, U, V> binaryOp,
            Collection<T> firstCollection, Collection<U> secondCollection)
    {
        List<V> result = new ArrayList<V>();

        // Each iterator is advanced exactly minSize times, so neither next() call can run past the
        // end of its collection.
        int minSize = Math.min(firstCollection.size(), secondCollection.size());

        Iterator<T> firstIterator = firstCollection.iterator();

        Iterator<U> secondIterator = secondCollection.iterator();

        for (int index = 0; index < minSize; index++)
        {
            T firstElement = firstIterator.next();

            U secondElement = secondIterator.next();

            V combination = binaryOp.evaluate(firstElement, secondElement);

            result.add(combination);
        }

        return result;
    }

    /**
     * For [a, b] and [x, y, z], gives [(a, x), (b, y)].
     */
    public static <T, U> List<Pair<T, U>> zip(Collection<T> firstCollection, Collection<U> secondCollection)
    {
        return zipWith(PAIR_BINARY_OPERATOR, firstCollection, secondCollection);
    }

    /**
     * The returned function feeds the same input to both functions, tuFunction first, and pairs
     * the results: t -> (tuFunction(t), tvFunction(t)).
     */
    public static <T, U, V> Function<T, Pair<U, V>> functionalSplit(final Function<T, U> tuFunction, final Function<T, V> tvFunction)
    {
        return new Function<T, Pair<U, V>>()
        {
            @NotNull
            @Override
            public Pair<U, V> evaluate(@NotNull T t)
            {
                U u = tuFunction.evaluate(t);

                V v = tvFunction.evaluate(t);

                return new Pair(u, v);
            }
        };
    }

    /**
     * Maps each side of a pair with its own function. For tuFunction = length, vwFunction = negate
     * and the pair ("ab", 3), it gives (2, -3).
     */
    public static <T, U, V, W>
    Function<Pair<T, V>, Pair<U, W>> functionalCartesianProduct
            (@NotNull final Function<T, U> tuFunction, @NotNull final Function<V, W> vwFunction)
    {
        return new Function<Pair<T, V>, Pair<U, W>>()
        {
            @NotNull
            @Override
            public Pair<U, W> evaluate(@NotNull Pair<T, V> tvPair)
            {
                T t = tvPair.first;

                U u = tuFunction.evaluate(t);

                V v = tvPair.second;

                W w = vwFunction.evaluate(v);

                return new Pair(u, w);
            }
        };
    }

    /**
     * Transforms only the first component, and the identity keeps the second: (t, u) ->
     * (tvFunction(t), u).
     */
    public static <T, U, V> Function<Pair<T, U>, Pair<V, U>> injectFirst(Function<T, V> tvFunction)
    {
        return functionalCartesianProduct(tvFunction, IDENTITY_FUNCTION);
    }

    /**
     * Transforms only the second component, and the identity keeps the first: (t, u) -> (t,
     * uvFunction(u)).
     */
    public static <T, U, V> Function<Pair<T, U>, Pair<T, V>> injectSecond(Function<U, V> uvFunction)
    {
        return functionalCartesianProduct(IDENTITY_FUNCTION, uvFunction);
    }

    /**
     * Each call with t returns a new function that captures t. The pair is built only when that
     * inner function receives u, so curry(f).evaluate(a).evaluate(b) equals f evaluated at the
     * Pair (a, b).
     */
    public static <T, U, V>
    Function<T, Function<U, V>> curry(@NotNull final Function<Pair<T, U>, V> tUPairVFunction)
    {
        return  new Function<T, Function<U, V>>()
        {
            @NotNull
            @Override
            public Function<U, V> evaluate(@NotNull final T t)
            {
                return new Function<U, V>()
                {
                    @NotNull
                    @Override
                    public V evaluate(@NotNull U u)
                    {
                        Pair<T, U> tuPair = new Pair(t, u);

                        return tUPairVFunction.evaluate(tuPair);
                    }
                };
            }
        };
    }

    // Uncurry :: (t -> u -> v) -> ((t, u) -> v)
    public static <T, U, V>
    Function<Pair<T, U>, V> uncurry(@NotNull final Function<T, Function<U, V>> tUVFunctionFunction)
    {
        return new Function<Pair<T, U>, V>()
        {
            @NotNull
            @Override
            public V evaluate(@NotNull Pair<T, U> tuPair)
            {
                T t = tuPair.first;

                U u = tuPair.second;

                // The curried function is evaluated again for every pair, so any work it does per
                // t is repeated on each call.
                Function<U, V> uvFunctionAtT = tUVFunctionFunction.evaluate(t);

                return uvFunctionAtT.evaluate(u);
            }
        };
    }

    // Turns a binary operator on T and U into a function on Pair<T, U>.
    public static <T, U, V>
    Function<Pair<T, U>, V> uncurryBinaryOperator(@NotNull final BinaryOperator<T, U, V> tuvBinaryOperator)
    {
        return new Function<Pair<T, U>, V>()
        {
            @NotNull
            @Override
            public V evaluate(@NotNull Pair<T, U> tuPair)
            {
                T t = tuPair.first;

                U u = tuPair.second;

                return tuvBinaryOperator.evaluate(t, u);
            }
        };
    }

    /**
     * Combines left to right, starting from accumulator. With subtraction, 0 and [1, 2, 3] it
     * computes ((0 - 1) - 2) - 3 = -6. An empty collection returns accumulator unchanged.
     */
    public static <T, U> T foldl(BinaryOperator<T, U, T> combine, T accumulator, Collection<U> collection)
    {
        for (U element: collection)
        {
            accumulator = combine.evaluate(accumulator, element);
        }

        return accumulator;
    }

    /**
     * Combines right to left, with each element as the left operand. With subtraction, 0 and [1,
     * 2, 3] the reversed pass gives 3 - 0 = 3, then 2 - 3 = -1, then 1 - (-1) = 2.
     */
    public static <T, U> U foldr(BinaryOperator<T, U, U> combine, U accumulator, Collection<T> collection)
    {
        // The reversal works on a copy, so the caller's collection keeps its order; a collection
        // that cannot be modified can also be passed.
        List<T> cpy = new ArrayList<T>(collection);

        Collections.reverse(cpy);

        for (T element: cpy)
        {
            accumulator = combine.evaluate(element, accumulator);
        }

        return accumulator;
    }

    /**
     * Seeds the accumulator with the first element instead of an initial value. A single element
     * is returned without calling binaryOp, and an empty collection throws RuntimeException.
     */
    public static <T> T foldl1(BinaryOperator<T, T, T> binaryOp, Collection<T> collection)
    {
        if (collection.isEmpty())
        {
            throw new RuntimeException("tried to foldl1 an empty collection.");
        }

        Iterator<T> iterator = collection.iterator();

        T accum = iterator.next();

        while (iterator.hasNext())
        {
            T element = iterator.next();

            accum = binaryOp.evaluate(accum, element);
        }

        return accum;
    }

    /**
     * Seeds the accumulator with the last element and folds leftward. For subtraction over [1, 2,
     * 3] it starts at 3, then 2 - 3 = -1, then 1 - (-1) = 2, which is 1 - (2 - 3). An empty
     * collection throws RuntimeException.
     */
    public static <T> T foldr1(BinaryOperator<T, T, T> binaryOp, Collection<T> collection)
    {
        if (collection.isEmpty())
        {
            throw new RuntimeException("tried to foldr1 an empty collection.");
        }

        List<T> cpy = new ArrayList<T>(collection);

        Collections.reverse(cpy);

        Iterator<T> iterator = cpy.iterator();

        T accum = iterator.next();

        while (iterator.hasNext())
        {
            T element = iterator.next();

            accum = binaryOp.evaluate(element, accum);
        }

        return accum;
    }

    /**
     * The result calls p again on every test and inverts its answer; it is not computed once.
     */
    @NotNull
    public static <T> Predicate<T> negatePredicate(@NotNull final Predicate<T> p)
    {
        return new Predicate<T>()
        {
            @Override
            public boolean apply(T t)
            {
                return !p.apply(t);
            }
        };
    }

    public static class NegatePredicateFunction<T> implements Function<Predicate<T>, Predicate<T>>
    {
        @NotNull
        @Override
        public Predicate<T> evaluate(@NotNull Predicate<T> predicate)
        {
            return FP.negatePredicate(predicate);
        }
    }

    /**
     * The default combination always applies both predicates, lhs first, before the hook decides
     * the result. Subclasses supply only the boolean rule unless they override evaluate
     * themselves.
     */
    public static abstract class AbstractPredicateOperator<T>
            implements BinaryOperator<Predicate<T>, Predicate<T>, Predicate<T>>
    {
        @NotNull
        @Override
        public Predicate<T> evaluate(@NotNull final Predicate<T> lhsPredicate, @NotNull final Predicate<T> rhsPredicate)
        {
            return new Predicate<T>()
            {
                @Override
                public boolean apply(T t)
                {
                    boolean lhsPredicateResult = lhsPredicate.apply(t);

                    boolean rhsPredicateResult = rhsPredicate.apply(t);

                    return resultOfUnderlyingBooleanOperator(lhsPredicateResult, rhsPredicateResult);
                }
            };
        }

        /**
         * Receives both results already computed, so it cannot prevent either predicate from
         * running.
         */
        abstract boolean resultOfUnderlyingBooleanOperator(boolean lhsPredicateResult, boolean rhsPredicateResult);
    }

    public static class PredicateAndOperator<T> extends AbstractPredicateOperator<T>
    {
        @Override
        boolean resultOfUnderlyingBooleanOperator(boolean lhsPredicateResult, boolean rhsPredicateResult)
        {
            return lhsPredicateResult && rhsPredicateResult;
        }

        // Short-circuits: the right predicate is only applied when the left one holds.
        @NotNull
        @Override
        public Predicate<T> evaluate(@NotNull final Predicate<T> lhsPredicate, @NotNull final Predicate<T> rhsPredicate)
        {
            return new Predicate<T>()
            {
                @Override
                public boolean apply(T t)
                {
                    return lhsPredicate.apply(t) && rhsPredicate.apply(t);
                }
            };
        }
    }

    public static class PredicateOrOperator<T> extends AbstractPredicateOperator<T>
    {
        @Override
        boolean resultOfUnderlyingBooleanOperator(boolean lhsPredicateResult, boolean rhsPredicateResult)
        {
            return lhsPredicateResult || rhsPredicateResult;
        }

        // Short-circuits: the right predicate is only applied when the left one fails.
        @NotNull
        @Override
        public Predicate<T> evaluate(@NotNull final Predicate<T> lhsPredicate, @NotNull final Predicate<T> rhsPredicate)
        {
            return new Predicate<T>()
            {
                @Override
                public boolean apply(T t)
                {
                    return lhsPredicate.apply(t) || rhsPredicate.apply(t);
                }
            };
        }
    }

    /**
     * Folds with foldl1, so [p1, p2, p3] becomes (p1 AND p2) AND p3. It is tested left to right
     * and stops at the first false. An empty collection gives TRUE_PREDICATE, which keeps foldl1
     * from throwing.
     */
    public static <T> Predicate<T> conjunctionPredicate(Collection<Predicate<T>> componentPredicateCollection)
    {
        return componentPredicateCollection.isEmpty() ? TRUE_PREDICATE
                : foldl1(new PredicateAndOperator<T>(), componentPredicateCollection);
    }

    /**
     * Varargs form. A null array and an empty one both give TRUE_PREDICATE; otherwise the
     * arguments fold left with short-circuit AND, as in the collection form.
     */
    public static <T> Predicate<T> conjunctionPredicate(Predicate<T> ... componentPredicates)
    {
        Predicate<T> result = TRUE_PREDICATE;

        if (null != componentPredicates && 0 != componentPredicates.length)
        {
            result = foldl1(new PredicateAndOperator<T>(), Arrays.asList(componentPredicates));
        }

        return result;
    }

    /**
     * Folds with OR left to right and stops at the first true. An empty collection gives
     * FALSE_PREDICATE instead of letting foldl1 throw.
     */
    public static <T> Predicate<T> disjunctionPredicate(Collection<Predicate<T>> componentPredicateCollection)
    {
        return componentPredicateCollection.isEmpty() ? FALSE_PREDICATE
                : foldl1(new PredicateOrOperator<T>(), componentPredicateCollection);
    }

    /**
     * Varargs form. A null or empty array gives FALSE_PREDICATE.
     */
    public static <T> Predicate<T> disjunctionPredicate(Predicate<T> ... componentPredicates)
    {
        Predicate<T> result = FALSE_PREDICATE;

        if (null != componentPredicates && 0 != componentPredicates.length)
        {
            result = foldl1(new PredicateOrOperator<T>(), Arrays.asList(componentPredicates));
        }

        return result;
    }

    /**
     * For count 3, gives [0, 1, 2]; zero gives an empty list. A negative count makes the ArrayList
     * constructor throw IllegalArgumentException.
     */
    public static List<Integer> firstZeroBasedNumbers(int count)
    {
        List<Integer> result = new ArrayList<Integer>(count);

        for (int i = 0; i < count; i++)
        {
            result.add(i);
        }

        return result;
    }

    /**
     * For count 3, gives [1, 2, 3]; zero gives an empty list. A negative count throws
     * IllegalArgumentException, as in firstZeroBasedNumbers.
     */
    public static List<Integer> firstOneBasedNumbers(int count)
    {
        List<Integer> result = new ArrayList<Integer>(count);

        for (int i = 0; i < count; i++)
        {
            result.add(i + 1);
        }

        return result;
    }

    /**
     * The returned function runs rightComponent first and passes its result to leftComponent: t ->
     * leftComponent(rightComponent(t)).
     */
    @SuppressWarnings("unchecked")
    public static <T, U, V> Function<T, V> composeFunctions(final Function<U, V> leftComponent, final Function<T, U> rightComponent)
    {
        return new Function<T, V>()
        {
            @NotNull
            @Override
            public V evaluate(@NotNull T t)
            {
                return leftComponent.evaluate(rightComponent.evaluate(t));
            }
        };
    }

    // Composes the given functions starting from the identity function; the last one is applied first.
    @SuppressWarnings("unchecked")
    public static Function composeFunctions(Function ... functions)
    {
        // Starting from the identity makes an empty call return the identity. For (f, g), the
        // steps are id∘f and then (id∘f)∘g, so an input goes through g, then f, then the identity.
        Function result = IDENTITY_FUNCTION;

        for (Function function : functions)
        {
            result = composeFunctions(result, function);
        }

        return result;
    }

    /**
     * Tests equality by calling equals on outerT, so outerT must be non-null or every test throws
     * NullPointerException. A null innerT simply yields false when outerT's equals follows the
     * usual contract.
     */
    public static <T> Predicate<? super T> characteristicPredicate(final T outerT)
    {
        return new Predicate<T>()
        {
            @Override
            public boolean apply(T innerT)
            {
                return outerT.equals(innerT);
            }
        };
    }

    /**
     * Boxes the predicate's boolean answer into a Boolean on each call.
     */
    public static <T> Function<T, Boolean> predicateToFunction(final Predicate<T> tPredicate)
    {
        return new Function<T, Boolean>()
        {
            @NotNull
            @Override
            public Boolean evaluate(@NotNull T t)
            {
                return tPredicate.apply(t);
            }
        };
    }

    /**
     * Unboxes the function's Boolean result, so a function that returns null makes apply throw
     * NullPointerException.
     */
    public static <T> Predicate<T> functionToPredicate(final Function<T, Boolean> tBooleanFunction)
    {
        return new Predicate<T>()
        {
            @Override
            public boolean apply(T t)
            {
                return tBooleanFunction.evaluate(t);
            }
        };
    }

    /**
     * Builds one equality test per element and ORs them, so each membership test is a linear scan
     * that stops at the first equal element. An empty collection gives FALSE_PREDICATE, and every
     * element must be non-null.
     */
    public static <T> Predicate<T> isInCollectionPredicate(@NotNull Collection<T> tCollection)
    {
        return disjunctionPredicate(map(CHARACTERISTIC_PREDICATE_FUNCTION, tCollection));
    }

    /**
     * The result tests t by applying the predicate to tuFunction(t). It goes through Boolean
     * boxing and unboxing on each call.
     */
    public static <T, U> Predicate<T> composePredicateWithFunction(Predicate<U> uPredicate, Function<T, U> tuFunction)
    {
        return functionToPredicate(composeFunctions(predicateToFunction(uPredicate), tuFunction));
    }

    /**
     * Groups the elements by the key that uFunction gives them. Each list keeps the elements in
     * their input order, and every key in the map has at least one element.
     */
    public static <T, U> Map<U, List<T>> partition(Function<T, U> uFunction, @NotNull Collection<T> tCollection)
    {
        Map<U, List<T>> result = new HashMap<U, List<T>>();

        for (T element : tCollection)
        {
            U U = uFunction.evaluate(element);

            List<T> partition;

            // The first element with a given key creates and registers that key's list; later
            // elements with the same key append to it.
            if (result.containsKey(U))
            {
                partition = result.get(U);
            }
            else
            {
                partition = new ArrayList<T>();

                result.put(U, partition);
            }

            partition.add(element);
        }

        return result;
    }

    /**
     * Indexes elements by their image. When two elements share a key, the later one in iteration
     * order replaces the earlier one, so the map can have fewer entries than the collection.
     */
    public static <T, U> Map<U, T> flatInverseImage(Function<T, U> uFunction, @NotNull Collection<T> tCollection)
    {
        Map<U, T> result = new HashMap<U, T>(tCollection.size());

        for (T element : tCollection)
        {
            U U = uFunction.evaluate(element);

            result.put(U, element);
        }

        return result;
    }

    /**
     * Array form with the same rule that the last element wins, applied in index order.
     */
    public static <T, U> Map<U, T> flatInverseImage(Function<T, U> uFunction, @NotNull T[] tCollection)
    {
        Map<U, T> result = new HashMap<U, T>(tCollection.length);

        for (T element : tCollection)
        {
            U U = uFunction.evaluate(element);

            result.put(U, element);
        }

        return result;
    }
}
