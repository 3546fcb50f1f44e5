package com.cydero.messages;

import android.util.Log;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.callbacks.ActionCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.cydero.unity.UnitySupport;

import java.util.EmptyStackException;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges Leanplum message actions to Unity. Each message delivered to Unity is pushed on a stack;
 * the top entry is what the getters and executeMessageAction act on.
 */
public class MessageBridge {
	private static String TAG = "SP-MessageBridge";

	/**
	 * Pushed when a message is delivered to Unity and popped by executeMessageAction, so each
	 * delivered message should get exactly one executeMessageAction call.
	 */
	private static Stack<ActionContext> _contexts = new Stack<ActionContext>();

	/**
	 * Create a JSON string corresponding to the Leanplum vars
	 *
	 * @param context
	 * @param argList
	 * @return JSON string containing the Leanplum vars
	 */
	private static String contextToJSON(ActionContext context, JSONArray argList) {
		String s;
		try {
			JSONObject rObj = new JSONObject();
			for (int i = 0; i < argList.length(); i++) {
				JSONObject arg = argList.getJSONObject(i);
				String withType = arg.getString("type");
				String name = arg.getString("name");

				switch (withType) {
					case "string":
						rObj.put(name, context.stringNamed(name));
						break;
					case "number":
						rObj.put(name, context.numberNamed(name));
						break;
					case "bool":
						rObj.put(name, context.booleanNamed(name));
						break;
					case "file":
						String filepath = FileManagerCustom.fileValue(context.stringNamed(name), "", null);
						rObj.put(name, filepath);
						break;
				}
			}
			// Written after the arguments, so an argument named "_messageName" or "_messageId" is
			// overwritten by these values.
			rObj.put("_messageName", context.actionName());
			rObj.put("_messageId", context.getMessageId());
			s = rObj.toString();
		} catch (JSONException e) {
			Log.w(TAG, "contextToJSON cannot parse JSON: " + e.getMessage());
			s = "";
		}
		return s;
	}

	/**
	 * Registers a message defined in Leanplum Dashboard.
	 *
	 * @param messageName The name of the message defined in Leanplum dashboard.
	 * @param argListJSON JSON String that represents the structure of your expected variables.
	 * @param smObjectName Gameobject name that wants to receive the callback.
	 * @param smMethodName The method to receive the callback.
	 * @return true if registration was successful, false otherwise.
	 */
	public static boolean registerMessage(final String messageName, final String argListJSON, final String smObjectName, final String smMethodName) throws JSONException {
		ActionArgs args;
		final JSONArray argList;
		try {
			// Kept final because the callback reuses the same list to read the values back in
			// contextToJSON.
			argList = new JSONArray(argListJSON);
			args = new ActionArgs();

			for (int i = 0; i < argList.length(); i++) {
				JSONObject obj = argList.getJSONObject(i);

				String withType = obj.getString("type");
				String name = obj.getString("name");

				switch (withType) {
					case "string":
						String val1 = obj.getString("value");
						args.with(name, val1);
						break;
					case "number":
						double val2 = obj.getDouble("value");
						args.with(name, val2);
						break;
					case "bool":
						boolean val3 = obj.getBoolean("value");
						args.with(name, val3);
						break;
					case "action":
						String val4 = obj.getString("value");
						args.withAction(name, val4);
						break;
					case "file":
						String val5 = obj.getString("value");
						args.withAsset(name, val5);
						break;
				}
			}

		} catch (JSONException e) {
			Log.w(TAG, "registerMessage cannot parse JSON: " + e.getMessage());
			return false;
		}

		// Registered as both a message and an action kind, so it can be triggered in either role.
		Leanplum.defineAction(messageName, Leanplum.ACTION_KIND_MESSAGE | Leanplum.ACTION_KIND_ACTION, args, new ActionCallback() {
			@Override
			public boolean onResponse(final ActionContext context) {
				// Delivery waits until an activity is active, so pushes happen in the order
				// messages actually reach Unity.
				LeanplumActivityHelper.queueActionUponActive(new VariablesChangedCallback() {
					@Override public void variablesChanged() {
						// Pushed before the message is sent, so the context is already on the
						// stack when Unity handles the message and calls back.
						_contexts.push(context);

						String jsonString = contextToJSON(context, argList);
						UnitySupport.invokeSendMessage(smObjectName, smMethodName, jsonString);
					}
				});
				// Returning true reports the action as handled to Leanplum.
				return true;
			}
		});

		return true;
	}

	/**
	 * Runs the action specified by a Leanplum message.
	 * The action "close" only removes the message from the stack.
	 * 
	 * @param actionName The name of the action to run.
	 */
	public static void executeMessageAction(String actionName) {
		ActionContext context;
		try {
			context = _contexts.pop();
		} catch (EmptyStackException e) {
			Log.w(TAG, "executeLPAction called without context (maybe called twice on the same message?)");
			return;
		}

		if (!actionName.equalsIgnoreCase("close")) {
			context.runTrackedActionNamed(actionName);
		}
	}

	/**
	 * Get the name of the leanplum message on top of the stack.
	 */
	public static String getCurrentMessageName() {
		String s;
		try {
			ActionContext context = _contexts.peek();
			s = context.actionName();
		} catch (EmptyStackException e) {
			Log.w(TAG, "Empty ActionContext Stack");
			s = null;
		}
		return s;
	}

	/**
	 * Get the Message Id of the leanplum message on top of the stack.
	 */
	public static String getCurrentMessageId() {
		String messageId;
		try {
			ActionContext context = _contexts.peek();
			messageId = context.getMessageId();
		} catch (EmptyStackException e) {
			Log.w(TAG, "Empty ActionContext Stack");
			return null;
		}
		return messageId;
	}
}
