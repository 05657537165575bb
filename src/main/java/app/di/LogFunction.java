/*
 * Implements the script-callable log function. With one argument, it logs that argument as the
 * message at level 3. Otherwise the first argument is a level code, the second is the message, and
 * the third to fifth become string parameters. The append and flush flags pass straight through to
 * the dispatcher's logger.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The script function "log", which forwards a message and up to three parameters to the
 * dispatcher's logger.
 */
public final class LogFunction extends NativeFunction {
  public final EventDispatcher sink;
  public final boolean append;
  public final boolean flush;

  public LogFunction(EventDispatcher console, boolean append, boolean flush) {
    super("log");
    this.sink = console;
    this.append = append;
    this.flush = flush;
  }

  @Override
  public final ResultValue call(InstanceScope scope, List args) {
    ArgUtils.checkArgs("log", 1, args);

    int size = args.size();
    UndefinedValue undefined = ResultValue.UNDEFINED;
    EventDispatcher sink = this.sink;
    if (size == 1) {
      sink.logger.log(3, scope.resolve((ResultValue) args.get(0)).asString(), Collections.emptyList(),
          append, flush);
      return undefined;
    }

    // Map the script's level code to the logger's level; other codes use 3.
    int code = ArgUtils.toInt(scope.resolve((ResultValue) args.get(0)).getValue());
    int level;
    // For example, code 2 maps to level 4, code 6 maps to 2, and code 4 falls through to 3.
    if (code == 2) {
      level = 4;
    } else if (code == 3) {
      level = 1;
    } else if (code == 5) {
      level = 5;
    } else if (code == 6) {
      level = 2;
    } else {
      level = 3;
    }

    String message = scope.resolve((ResultValue) args.get(1)).asString();
    if (args.size() == 2) {
      sink.logger.log(level, message, Collections.emptyList(), append, flush);
      return undefined;
    }

    List<String> params = new ArrayList<>();
    // Parameters are capped at three: with seven arguments, only indices 2, 3 and 4 are resolved
    // and the rest are ignored.
    for (int i = 2; i < Math.min(args.size(), 5); ++i) {
      params.add(scope.resolve((ResultValue) args.get(i)).asString());
    }

    sink.logger.log(level, message, params, append, flush);
    return undefined;
  }
}
