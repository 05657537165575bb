/*
 * Builds lookup tables for expression operators and named functions. One array pairs operator
 * symbols with operator objects, and another pairs upper-case function names with function
 * objects. Each array is streamed through a registrar bound to its own table, which fills the
 * table entry by entry. After both tables are filled, the shared StandardFunctions set is
 * initialized, and the SIN key in functionTable is written once more directly.
 */
package app.di;

import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;

public final class FunctionRegistry implements FunctionSource {

    public FunctionRegistry() {
        // Reads the shared StandardFunctions map before initialize() is called further down.
        Map<String, Evaluator> standardFunctions = StandardFunctions.functions;
        // "+" and "-" each appear twice, first with a unary and then with a binary operator
        // object, so the registrar receives two entries for each of those keys. "=" and "==" each
        // get their own EqualsOperator instance. "!=" and "<>" both map to NotEqualsOperator,
        // which gives two spellings for each of those comparisons.
        Map.Entry[] operatorEntries = {
                new AbstractMap.SimpleImmutableEntry<>("+", new UnaryPlusOperator()),
                new AbstractMap.SimpleImmutableEntry<>("-", new UnaryMinusOperator()),
                new AbstractMap.SimpleImmutableEntry<>("+", new AddOperator()),
                new AbstractMap.SimpleImmutableEntry<>("-", new SubtractOperator()),
                new AbstractMap.SimpleImmutableEntry<>("*", new MultiplyOperator()),
                new AbstractMap.SimpleImmutableEntry<>("/", new DivideOperator()),
                new AbstractMap.SimpleImmutableEntry<>("^", new PowerOperator()),
                new AbstractMap.SimpleImmutableEntry<>("%", new ModuloOperator()),
                new AbstractMap.SimpleImmutableEntry<>("=", new EqualsOperator()),
                new AbstractMap.SimpleImmutableEntry<>("==", new EqualsOperator()),
                new AbstractMap.SimpleImmutableEntry<>("!=", new NotEqualsOperator()),
                new AbstractMap.SimpleImmutableEntry<>("<>", new NotEqualsOperator()),
                new AbstractMap.SimpleImmutableEntry<>(">", new GreaterOperator()),
                new AbstractMap.SimpleImmutableEntry<>(">=", new GreaterOrEqualOperator()),
                new AbstractMap.SimpleImmutableEntry<>("<", new LessOperator()),
                new AbstractMap.SimpleImmutableEntry<>("<=", new LessOrEqualOperator()),
                new AbstractMap.SimpleImmutableEntry<>("&&", new AndOperator()),
                new AbstractMap.SimpleImmutableEntry<>("||", new OrOperator()),
                new AbstractMap.SimpleImmutableEntry<>("!", new NotOperator())
        };
        // A fresh table on each constructor call; in this method, entries reach it only through
        // the registrar below.
        OperatorTable operatorTable = new OperatorTable();
        // Streams the operator array and hands every symbol/operator entry to an OperatorRegistrar
        // that holds operatorTable.
        Arrays.stream(operatorEntries).forEach(new OperatorRegistrar(operatorTable));
        // Holds the general math functions (ABS through SQRT), then the trigonometric and
        // hyperbolic families, each name also listed with an R-suffixed form, then DEG, RAD and
        // three STR_ string functions.
        Map.Entry[] functionEntries = {
                new AbstractMap.SimpleImmutableEntry<>("ABS", new AbsFunction()),
                new AbstractMap.SimpleImmutableEntry<>("CEILING", new CeilingFunction()),
                new AbstractMap.SimpleImmutableEntry<>("FACT", new FactFunction()),
                new AbstractMap.SimpleImmutableEntry<>("FLOOR", new FloorFunction()),
                new AbstractMap.SimpleImmutableEntry<>("IF", new IfFunction()),
                new AbstractMap.SimpleImmutableEntry<>("LOG", new LogFunction()),
                new AbstractMap.SimpleImmutableEntry<>("LOG10", new Log10Function()),
                new AbstractMap.SimpleImmutableEntry<>("MAX", new MaxFunction()),
                new AbstractMap.SimpleImmutableEntry<>("MIN", new MinFunction()),
                new AbstractMap.SimpleImmutableEntry<>("NOT", new NotFunction()),
                new AbstractMap.SimpleImmutableEntry<>("RANDOM", new RandomFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ROUND", new RoundFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SUM", new SumFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SQRT", new SqrtFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ACOS", new AcosFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ACOSH", new AcoshFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ACOSR", new AcosrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ACOT", new AcotFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ACOTH", new AcothFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ACOTR", new AcotrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ASIN", new AsinFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ASINH", new AsinhFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ASINR", new AsinrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ATAN", new AtanFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ATAN2", new Atan2Function()),
                new AbstractMap.SimpleImmutableEntry<>("ATAN2R", new Atan2rFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ATANH", new AtanhFunction()),
                new AbstractMap.SimpleImmutableEntry<>("ATANR", new AtanrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("COS", new CosFunction()),
                new AbstractMap.SimpleImmutableEntry<>("COSH", new CoshFunction()),
                new AbstractMap.SimpleImmutableEntry<>("COSR", new CosrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("COT", new CotFunction()),
                new AbstractMap.SimpleImmutableEntry<>("COTH", new CothFunction()),
                new AbstractMap.SimpleImmutableEntry<>("COTR", new CotrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("CSC", new CscFunction()),
                new AbstractMap.SimpleImmutableEntry<>("CSCH", new CschFunction()),
                new AbstractMap.SimpleImmutableEntry<>("CSCR", new CscrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("DEG", new DegFunction()),
                new AbstractMap.SimpleImmutableEntry<>("RAD", new RadFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SIN", new SinFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SINH", new SinhFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SINR", new SinrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SEC", new SecFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SECH", new SechFunction()),
                new AbstractMap.SimpleImmutableEntry<>("SECR", new SecrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("TAN", new TanFunction()),
                new AbstractMap.SimpleImmutableEntry<>("TANH", new TanhFunction()),
                new AbstractMap.SimpleImmutableEntry<>("TANR", new TanrFunction()),
                new AbstractMap.SimpleImmutableEntry<>("STR_CONTAINS", new StrContainsFunction()),
                new AbstractMap.SimpleImmutableEntry<>("STR_LOWER", new StrLowerFunction()),
                new AbstractMap.SimpleImmutableEntry<>("STR_UPPER", new StrUpperFunction())
        };
        // Filled the same way as operatorTable, through its own registrar.
        FunctionTable functionTable = new FunctionTable();
        // Each name/function entry is handed to a FunctionRegistrar bound to functionTable.
        Arrays.stream(functionEntries).forEach(new FunctionRegistrar(functionTable));
        // Runs only after both local tables are filled, and loadedFunctions then reads the shared
        // map in its initialized state.
        StandardFunctions.initialize();
        Object loadedFunctions = StandardFunctions.functions;
        // SIN is registered once more after the standard functions are initialized
        functionTable.functions.put("SIN", new SinrFunction());
        new DecimalFormat("#0.#####");
    }
}
