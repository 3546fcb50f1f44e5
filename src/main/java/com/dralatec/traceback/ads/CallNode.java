/*
 * Represents a call in an expression tree. evaluate resolves every argument node in order, then
 * sends the call down one of three paths: a built-in that logs its first argument, a policy found
 * in the context settings under the call's name, or the context's function catalog. The name is
 * pooled at construction. Equality and hashing use the name plus the argument array, so calls with
 * the same name and equal arguments compare equal.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Call expression node that invokes a named function with evaluated arguments.
 */
public class CallNode extends RequestSource {

	private String name;
	private RequestSource[] args;

	public CallNode(String name, List<RequestSource> args, SourceLocation context) {
		super(context);

		this.name = StringPool.intern(name);
		// Copies the list into a fixed-size array, so later changes to the caller's list do not
		// reach this node.
		this.args = new RequestSource[args.size()];
		args.toArray(this.args);
	}

	final String getName() {
		return name;
	}

	final RequestSource[] getArgs() {
		return args;
	}

	@Override
	public AdResult evaluate(AdRequest2 request, AdContext context) {
		// Arguments are resolved eagerly before any dispatch, so every argument is evaluated even
		// on the logging path.
		List<Object> evaluatedArgs = evaluateArgs(request, context);

		if (name.equals(decodeString(new int[]{161516956, -1568288336}, 3).intern())) {
			// Needs at least one argument, because get(0) throws IndexOutOfBoundsException on an
			// empty list; the returned result carries a null value.
			ErrorReporter.logErrorQuiet(decodeString(new int[]{-388857626, 1044697685}, 4).intern() + context.getLogTag(),
					"" + evaluatedArgs.get(0));
			return new AdResult(null);
		}
		if (context.getSettings().findPolicy(name) != null) {
			AdResult result = context.getSettings().findPolicy(name).evaluate(request, context, evaluatedArgs);
			// Policy results are marked not preserved before return, while catalog results are
			// wrapped in a new AdResult instead.
			return result.setPreserved(false);
		} else {
			FunctionCatalog catalog = context.getCatalog();
			// beginCall is invoked only on this catalog path, just before the call, and not for
			// policies or the logging built-in.
			context.beginCall();
			return new AdResult(catalog.call(context, name, evaluatedArgs,
					request));
		}
	}

	final List<Object> evaluateArgs(AdRequest2 request, AdContext context) {
		List<Object> evaluated = new ArrayList<Object>();
		for (RequestSource node : args) {
			evaluated.add(node.resolve(request, context).getValue());
		}
		return evaluated;
	}

	@Override
	public String toString() {
		return format(args);
	}

	String format(Object[] values) {
		return name + decodeString(new int[]{1007898787, 1342892195}, 1).intern() +
				join(values) + decodeString(new int[]{-1813995208, 1064583428}, 1).intern();
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (object == null || getClass() != object.getClass()) return false;

		CallNode other = (CallNode) object;
		if (name.equals(other.name)) {
			return Arrays.equals(args, other.args);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Agrees with equals by combining name and element-wise args; for example, a name hashing
		// to 2 with an empty args array gives 2*31 + Arrays.hashCode(empty) = 62 + 1 = 63.
		return (name != null ? name.hashCode() : 0) * 31 + Arrays.hashCode(args);
	}

	// Decodes an obfuscated string constant of the given length.
	private static String decodeString(int[] blocks, int length) {
		char[] temp = new char[4];
		// Each int holds two 16-bit chars, high half first, so n ints yield 2n chars; two ints
		// give four chars, and a length of 3 keeps the first three.
		char[] output = new char[blocks.length << 1];
		// Works on a clone, so whatever processBlock does to the schedule stays local to this
		// call.
		int[] schedule = (int[]) keyWords.clone();
		for (int i = 0; i < blocks.length; i += 2) {
			temp[0] = (char) (blocks[i] >> 16);
			temp[1] = (char) blocks[i];
			temp[2] = (char) (blocks[i + 1] >> 16);
			temp[3] = (char) blocks[i + 1];
			BlockCipher.processBlock(temp, schedule, false);
			output[i << 1] = temp[0];
			output[(i << 1) + 1] = temp[1];
			output[(i << 1) + 2] = temp[2];
			output[(i << 1) + 3] = temp[3];
		}
		return new String(output, 0, length);
	}

	private static int[] keyWords = {};
}
