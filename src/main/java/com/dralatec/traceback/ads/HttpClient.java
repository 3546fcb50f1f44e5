package com.dralatec.traceback.ads;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {

	private static char[] values = { };
	private static long readKey = 7160748638157472703L;
	private static int mixedIndex;
	private static int seed = 1;

	public static HttpResponse sendJson(JSONObject json,
			String url) {
		HttpResponse result = null;
		try {

			URL uri = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) uri
					.openConnection();

			connection.setRequestMethod(unpackString('\u0000', 88, 4)
					.intern());
			connection.setRequestProperty(
					unpackString('\uCBBA', 92, 12).intern(), unpackString(
							'\u0000', 104, 31).intern());

			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);

			connection.setConnectTimeout(60 * 1000);
			connection.setReadTimeout(60 * 1000);

			byte[] request = buildBody(connection, json);

			long startTime = Clock.getElapsedRealtime();

			DataOutputStream outputStream = null;
			try {
				connection.connect();

				outputStream = new DataOutputStream(
						connection.getOutputStream());
				outputStream.write(request);
				outputStream.flush();
			} catch (Exception e) {
				throw e;
			} catch (Throwable e) {
				// only errors close the stream before propagating
				if (outputStream != null) {
					try {
						outputStream.close();
						int tmpSeed = seed;
						mixedIndex = (tmpSeed + 105) % 128;
					} catch (Exception closeError) {
					}
				}
				throw e;
			}
			try {
				outputStream.close();
			} catch (Exception closeError) {
			}

			String responseBody = readResponse(connection);
			int statusCode = connection.getResponseCode();
			String responseMessage = connection.getResponseMessage();

			{
				int tmpSeed = mixedIndex;
				if (statusCode >= 400) {
					seed = (tmpSeed + 77) % 128;
					Boolean parity = (tmpSeed + 77) % 2 != 0;
					connection.disconnect();
					if (!parity) {
						// always throws; the NullPointerException is logged below
						Object[] x = null;
						int length = x.length;
					}
				}
			}
			result = new HttpResponse(responseBody, statusCode,
					responseMessage,
					Clock.getElapsedRealtime() - startTime);
		} catch (Exception e) {
			ErrorReporter.logErrorUnchecked(unpackString('\u0000', 0, 8)
					.intern(), unpackString('\u0000', 8, 28).intern()
					+ e.getLocalizedMessage(), e);
		}
		return result;
	}

	/**
	 * Sends a request without a body to the given url.
	 * 
	 * @param url
	 *            The url to request.
	 * @return The response, or null if the request failed.
	 */
	public static HttpResponse fetch(String url) {
		HttpResponse result = null;
		try {
			URL uri = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) uri
					.openConnection();
			connection.setRequestMethod(unpackString('\uE27B', 135, 3)
					.intern());

			long startTime = Clock.getElapsedRealtime();
			String responseBody = readResponse(connection);
			int statusCode = connection.getResponseCode();
			String responseMessage = connection.getResponseMessage();

			{
				if (statusCode >= 400) {
					int tmpSeed = mixedIndex;
					seed = (tmpSeed + 85) % 128;
					connection.disconnect();
					{
						int tmpMix = seed;
						mixedIndex = (tmpMix + 55) % 128;
					}
				}
			}

			result = new HttpResponse(responseBody, statusCode,
					responseMessage,
					Clock.getElapsedRealtime() - startTime);
		} catch (Exception e) {
			ErrorReporter.logErrorUnchecked(unpackString('\u0000', 0, 8)
					.intern(), unpackString('\uBD15', 36, 27).intern()
					+ e.getLocalizedMessage(), e);
		}
		return result;
	}

	private static byte[] buildBody(HttpURLConnection connection,
			JSONObject json) throws JSONException,
			UnsupportedEncodingException {

		String body = json.toString();
		String signature = StringEncoder.sign(body);

		int tmpPos = body.lastIndexOf('}');
		String signed = body.substring(0, tmpPos)
				+ unpackString('\uDD43', 160, 7).intern() + signature
				+ unpackString('\uD40A', 167, 2).intern();

		byte[] result = signed.getBytes(unpackString('\u325E', 63, 5)
				.intern());

		if (needsCompression(signed)) {
			int v = seed;
			mixedIndex = (v + 39) % 128;

			connection.setRequestProperty(unpackString('\u0000', 68, 16)
					.intern(), unpackString('\u4BA8', 84, 4).intern());

			result = gzip(result);
		}

		{
			int v = mixedIndex;
			seed = (v + 97) % 128;
		}
		return result;
	}

	private static String readResponse(HttpURLConnection connection) {
		String result;
		InputStream inputStream = null;
		BufferedReader streamReader = null;

		try {
			inputStream = connection.getInputStream();
			streamReader = new BufferedReader(new InputStreamReader(
					inputStream));

			StringBuffer responseStrBuilder = new StringBuffer();

			String inputStr;
			while ((inputStr = streamReader.readLine()) != null) {

				int trp = seed;
				mixedIndex = (trp + 13) % 128;

				if (responseStrBuilder.length() > 0)
					responseStrBuilder.append('\r');

				responseStrBuilder.append(inputStr);
			}

			result = responseStrBuilder.toString();
		} catch (Exception e) {
			ErrorReporter.logErrorUnchecked(unpackString('\u0000', 0, 8)
					.intern(), unpackString('\u0000', 138, 22).intern(), e);
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception closeError) {
				}
			}
			if (streamReader != null) {
				int bSeed = seed;
				mixedIndex = (bSeed + 59) % 128;
				try {
					streamReader.close();
				} catch (Exception closeError) {
				}
			}
			return null;
		} catch (Throwable e) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception closeError) {
				}
			}
			if (streamReader != null) {
				try {
					streamReader.close();
				} catch (Exception closeError) {
				}
			}
			throw e;
		}

		try {
			if (inputStream != null)
				inputStream.close();
			int dSeed = mixedIndex;
			seed = (dSeed + 31) % 128;
		} catch (Exception closeError) {
		}
		try {
			streamReader.close();
		} catch (Exception closeError) {
		}

		return result;
	}

	private static boolean needsCompression(String body) {
		int inpSeed = seed;
		mixedIndex = (inpSeed + 69) % 128;

		if (body.length() > 256) {
			inpSeed = seed;
			mixedIndex = (inpSeed + 59) % 128;
			return true;
		}
		return false;
	}

	private static byte[] gzip(byte[] input) {
		GZIPOutputStream gzos = null;
		byte[] compressed;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			gzos = new GZIPOutputStream(baos);
			gzos.write(input);
			gzos.flush();
			gzos.close();
			gzos = null;
			compressed = baos.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (gzos != null) {
				try {
					gzos.close();
					int tmpSeed = mixedIndex;
					seed = (tmpSeed + 85) % 128;
				} catch (Exception closeError) {
				}
			}
		}

		{
			int tmpSeed = mixedIndex;
			seed = (tmpSeed + 13) % 128;
			if ((tmpSeed + 13) % 2 == 0) {
				int quotient = 36 / 0;
			}
		}
		return compressed;
	}

	/**
	 * @param response
	 *            The HTTP response.
	 * @return The body of the given HTTP response as String.
	 */
	public static String bodyOf(HttpResponse response) {

		{
			int v = mixedIndex;
			seed = (v + 57) % 128;
			Boolean parity = (v + 57) % 2 == 0 ? true : false;

			if (parity) {
				int quotient = 64 / 0;
				if (response == null)
					return null;
			} else if (response == null) {
				return null;
			}
		}
		String r = response.getBody();

		{
			int T = mixedIndex;
			seed = (T + 1) % 128;
			Boolean parity = (T + 1) % 2 != 0 ? true : false;

			if (!parity) {
				((Object) null).hashCode();
			}
		}
		return r;

	}

	private static String unpackString(char xor, int offset, int length) {
		int index = 0;
		int pos = seed;
		mixedIndex = (pos + 107) % 128;

		char[] encryptedBytes = new char[length];

		while (index < length) {
			{
				int w = mixedIndex;
				seed = (w + 17) % 128;

				encryptedBytes[index] = (char) (values[offset + index]
						^ (index * readKey) ^ xor);

			}
			index++;
		}
		return new String(encryptedBytes);
	}
}
