/*
 * Converts PersistedAdInfo to and from a JSON string, using short key names that differ from the
 * field names. The nested termination info is handled by a TerminationConverter, whose string form
 * is parsed in and out of a nested JSON object. Any JsonException is logged and rethrown as a
 * ConvertException without its cause.
 */
package com.welrenex;

public class SequenceConverter implements Converter<String, PersistedAdInfo> {

  public static final Logger LOG = LoggerFactory.getLogger(SequenceConverter.class);
  public final TerminationConverter terminationConverter = new TerminationConverter();

  @Override
  public PersistedAdInfo convert(String from) throws ConvertException {
    try {
      JsonObject2 sequenceJson = new JsonObject2(from);
      // Key mapping: sequence holds the floor, launchType the priority, adType the position, pi
      // the waterfall index and cv the network name.
      int floor = sequenceJson.getInt("sequence");
      long time = sequenceJson.getLong("time");
      int priority = sequenceJson.getInt("launchType");
      int position = sequenceJson.getInt("adType");
      int waterfallIndex = sequenceJson.getInt("pi");
      String networkName = sequenceJson.getString("cv");
      String placementId = sequenceJson.getString("placementID");
      JsonObject2 terminationJson = sequenceJson.getJsonObject("terminationType");
      // The nested object is turned back into text so that TerminationConverter can parse it on
      // its own.
      AdFormat2 adModuleInfo = terminationConverter.convert(terminationJson.toString());
      // sourceID, written by serialize, is the ad unit id: the eighth argument.
      return new PersistedAdInfo(adModuleInfo, priority, time, floor, position, waterfallIndex, networkName, sequenceJson.getString("sourceID"), placementId
      );
    } catch (JsonException e) {
      LOG.error("ERROR:", e);
      throw new ConvertException("Failed to convert");
    }
  }

  @Override
  public String serialize(PersistedAdInfo to) throws ConvertException {
    try {
      JsonObject2 sequenceJson = new JsonObject2();
      sequenceJson.put("sequence", to.getFloor());
      sequenceJson.put("time", to.getTimestamp());
      sequenceJson.put("launchType", to.getPriority());
      sequenceJson.put("adType", to.getPosition());
      sequenceJson.put("pi", to.getWaterfallIndex());
      sequenceJson.put("cv", to.getNetworkName());
      sequenceJson.put("placementID", to.getPlacementId());
      String raw = terminationConverter.serialize(to.getAdModuleInfo());
      // The termination string is parsed back into an object so that it nests as JSON rather than
      // as a quoted string.
      JsonObject2 termination = new JsonObject2(raw);
      sequenceJson.put("terminationType", termination);

      String sourceId = to.getAdUnitId();
      sequenceJson.put("sourceID", sourceId);
      return sequenceJson.toString();
    } catch (JsonException e) {
      LOG.error("ERROR:", e);
      throw new ConvertException("Failed to convert");
    }
  }

}
