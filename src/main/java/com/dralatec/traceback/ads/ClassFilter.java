/*
 * ClassFilter holds a set of class-filter settings (a target class, a threshold, a flag, a list of
 * classes, a list of ignored classes and a maximum depth) that script code sets and reads by
 * method name through invoke. Its nested Builder takes named calls that each change one setting on
 * a single filter and return the builder for chaining, and a final call hands back that filter.
 * Both invoke methods first map the method name to an action number by switching on its hash code
 * and confirming with equals against a decoded name, then run that action in a second switch.
 * Names that ClassFilter does not match fall through to the superclass.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ClassFilter extends ScriptFunction {
	// key chars for the pair cipher that decodes this class's strings
	private static char thirdKey = '\u55a2';
	private static char secondKey = '\u2bd5';
	private static char firstKey = '\uabdd';
	private static char fourthKey = '\u0fb6';
	private Class targetClass;
	private boolean enabled2;
	private List<Class> ignoredClasses;
	private int maxDepth;
	private int threshold;
	/**
	 * reset clears this list in place, but invoke action 0 replaces it with the caller's list, so
	 * a later reset clears that caller's list.
	 */
	private List<Class> classes = new ArrayList<Class>();
	
	/**
	 * The constructor sets every field through reset, so a new filter and a reset filter start
	 * from the same defaults.
	 */
	public ClassFilter() {
		reset();
	}
	
	@Override
	protected final void reset() {
		super.reset();
		this.targetClass = null;
		this.threshold = 0;
		this.enabled2 = true;
		this.classes.clear();
		this.ignoredClasses = null;
		this.maxDepth = -1;
	}
	
	public final Class getTargetClass() {
		return targetClass;
	}
	
	public final int getThreshold() {
		return threshold;
	}
	
	public final boolean isEnabled2() {
		return enabled2;
	}
	
	/**
	 * This returns the live list, so changes a caller makes to it change the filter.
	 */
	public final List<Class> getClasses() {
		return classes;
	}
	
	public final List<Class> getIgnoredClasses() {
		return ignoredClasses;
	}
	
	public final int getMaxDepth() {
		return maxDepth;
	}
	
	
	public static class Builder extends Node2 implements BridgeHandler {
		private static char[] encodedChars = {};
		private static long xorKey = -3715530937443981379L;
		
		/**
		 * The builder makes one filter and changes it in place; it never creates another.
		 */
		private ClassFilter filter;
		
		public Builder() {
			this.filter = new ClassFilter();
		}

		@Override
		@SuppressWarnings("unchecked")
		public Object invoke(String method, List<Object> args, ScriptContext script, AdRequest2 request) {
			// an unmatched name answers null, as ScriptFunction.invoke does
			while (true) {
				int action = -1;
				// The hash code only narrows the choice, because different strings can share a
				// hash, so equals confirms the name before an action is chosen.
				switch (method.hashCode()) {
				case -2020212392:
					if (method.equals(decode('\ud4f6', 153, 21).intern())) {
						action = 8;
					}
					break;
				case -600792781:
					if (method.equals(decode('\u9364', 58, 11).intern())) {
						action = 3;
					}
					break;
				case 94094958:
					if (method.equals(decode('\u31c2', 179, 5).intern())) {
						action = 10;
					}
					break;
				case 108404047:
					if (method.equals(decode('\u06e6', 174, 5).intern())) {
						action = 9;
					}
					break;
				case 132643084:
					if (method.equals(decode('\ud9f4', 37, 21).intern())) {
						action = 2;
					}
					break;
				case 200590504:
					if (method.equals(decode('\u7947', 69, 24).intern())) {
						action = 4;
					}
					break;
				case 387034026:
					if (method.equals(decode('\0', 135, 18).intern())) {
						action = 7;
					}
					break;
				case 391966482:
					if (method.equals(decode('\0', 93, 21).intern())) {
						action = 5;
					}
					break;
				case 393987200:
					if (method.equals(decode('\ud31e', 0, 19).intern())) {
						action = 0;
					}
					break;
				case 1423210564:
					if (method.equals(decode('\0', 114, 21).intern())) {
						action = 6;
					}
					break;
				case 1773646829:
					if (method.equals(decode('\0', 19, 18).intern())) {
						action = 1;
					}
					break;
				default:
					break;
				}
				
				// Every case in this switch returns, so the enclosing loop body runs exactly once.
				switch (action) {
				case 0: {
					Class<?> clz = getArgument(args, 0, Class.class);
					this.filter.targetClass = clz;
					return this;
				}
				case 1: {
					List<Class> ignoredClasses = getArgument(args, 0, List.class);
					this.filter.ignoredClasses = ignoredClasses;
					return this;
				}
				case 2: {
					int maxDepth = getArgument(args, 0, Integer.class);
					this.filter.maxDepth = maxDepth;
					return this;
				}
				case 3: {
					int threshold = getArgument(args, 0, Integer.class);
					this.filter.threshold = threshold;
					return this;
				}
				case 4: {
					boolean enableConstraint = getArgument(args, 0, Boolean.class);
					this.filter.enabled2 = enableConstraint;
					return this;
				}
				case 5: {
					int offset = getArgument(args, 0, Integer.class);
					// The value is ORed in rather than assigned, so calls with 4 and then 1 leave
					// both bits set instead of the second replacing the first.
					this.filter.offset |= offset;
					return this;
				}
				case 6: {
					int offset2 = getArgument(args, 0, Integer.class);
					this.filter.length |= offset2;
					return this;
				}
				case 7: {
					boolean enableDebug = getArgument(args, 0, Boolean.class);
					// Without a second argument, the index is set to -1.
					int debugFlags = -1;
					if (args.size() > 1) {
						debugFlags = getArgument(args, 1, Integer.class);
					}
					this.filter.enabled = enableDebug;
					this.filter.index = debugFlags;
					return this;
				}
				case 8: {
					Class clz2 = getArgument(args, 0, Class.class);
					// Each call appends, so adding the same class twice keeps both entries.
					this.filter.classes.add(clz2);
					return this;
				}
				case 9:
					// This resets the same object that action 10 returns, so a filter handed out
					// earlier is cleared as well.
					this.filter.reset();
					return this;
				case 10:
					// The builder's own filter is returned, not a copy, so later builder calls
					// still change it.
					return this.filter;
				default:
					return null;
				}
			}
		}

		/**
		 * Each output char is encodedChars[offset + i] XORed with i * xorKey and key, then cut to
		 * 16 bits; for i = 0 the product is zero, so only key applies. offset + length must stay
		 * within encodedChars.
		 */
		private static String decode(char key, int offset, int length) {
			char[] chars = new char[length];
			for (int i = 0; i < length; i++) {
				chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
			}
			return new String(chars);
		}

	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Object invoke(String method, List<Object> args, ScriptContext script, AdRequest2 request) {
		int action = -1;
		// Any name not matched here leaves action at -1 and is passed to super.invoke.
		switch (method.hashCode()) {
		case -1459300997:
			if (method.equals(decode("").intern())) {
				action = 3;
			}
			break;
		case -1241061379:
			if (method.equals(decode("").intern())) {
				action = 2;
			}
			break;
		case -1088102080:
			if (method.equals(decode("").intern())) {
				action = 4;
			}
			break;
		case 206689723:
			if (method.equals(decode("").intern())) {
				action = 0;
			}
			break;
		case 853613177:
			if (method.equals(decode("").intern())) {
				action = 5;
			}
			break;
		case 1891399424:
			if (method.equals(decode("").intern())) {
				action = 6;
			}
			break;
		case 1937715060:
			if (method.equals(decode("").intern())) {
				action = 1;
			}
			break;
		default:
			break;
		}
		
		switch (action) {
		case 0: {
			// Action 0 takes ten positional arguments: the six filter settings in field order,
			// then the four inherited values.
			Class targetClass = getArgument(args, 0, Class.class);
			int threshold = getArgument(args, 1, Integer.class);
			boolean enabled2 = getArgument(args, 2, Boolean.class);
			List<Class> classes = getArgument(args, 3, List.class);
			List<Class> ignoredClasses = getArgument(args, 4, List.class);
			int maxDepth = getArgument(args, 5, Integer.class);
			
			int offset = getArgument(args, 6, Integer.class);
			int length = getArgument(args, 7, Integer.class);
			boolean enabled = getArgument(args, 8, Boolean.class);
			int index = getArgument(args, 9, Integer.class);

			// Resetting first clears the old classes list and the superclass state before the new
			// values are written.
			this.reset();
			this.targetClass = targetClass;
			this.threshold = threshold;
			this.enabled2 = enabled2;
			this.classes = classes;
			this.ignoredClasses = ignoredClasses;
			this.maxDepth = maxDepth;
			
			// The four inherited values go through setState rather than being assigned one by one.
			super.setState(offset, length, enabled, index);
			return null;
		}
		case 1:
			return this.getTargetClass();
		case 2:
			return this.getThreshold();
		case 3:
			return this.isEnabled2();
		case 4:
			return this.getClasses();
		case 5:
			return this.getIgnoredClasses();
		case 6:
			return this.getMaxDepth();
		default:
			return super.invoke(method, args, script, request);
		}
	}

	// the first decoded char holds the length of the result
	private static String decode(String encoded) {
		// The input must have an even length, because each step reads the chars at both i and i +
		// 1.
		char[] chars = encoded.toCharArray();
		char[] decoded = new char[chars.length];
		char[] pair = new char[2];
		for (int i = 0; i < chars.length; i += 2) {
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			PairCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
			decoded[i] = pair[0];
			decoded[i + 1] = pair[1];
		}
		// The length char itself is skipped, so a decoded length of 3 returns decoded[1] through
		// decoded[3].
		return new String(decoded, 1, decoded[0]);
	}

}
