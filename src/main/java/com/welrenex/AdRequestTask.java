/*
 * One ad request to run later: the context asked and its parameters.
 */
package com.welrenex;

import java.util.Map;

public class AdRequestTask {
  public static final Logger log = LoggerFactory.getLogger(AdRequestTask.class);

  public final AdContext context;
  public final Map<String, String> params;
  public final AdRequestOptions options;
  public volatile AdResponse2 response;

  public AdRequestTask(AdContext context, Map<String, String> params, AdRequestOptions options) {
    this.context = context;
    this.params = params;
    this.options = options;
  }

  public static void execute(AdRequestTask task) throws AdRequestException {
    task.response = task.context.requestAd(task.context, task.params, task.options);
  }

  public static Logger logger() {
    return log;
  }
}
