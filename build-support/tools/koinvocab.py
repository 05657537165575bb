#!/usr/bin/env python3
"""Points a Java file's uses of the project's Koin/kotlin copies at the real io.insert-koin 3.3.3 and
kotlin classes (names from parts.tsv and how they are used). usage: koinvocab.py FILE...
Rewrites in place; review the diff, then compile. Used on the core part's Java files (issue 3).
It maps the copies' simple names (LambdaBase, Scope2, FactoryParameters, the shrunk Scope/Lambda names
...), KClass lookups (TypeTokens.of, Reflection.factory, ...) to JvmClassMappingKt.getKotlinClass,
scope.get(qualifier, kclass, params) to Koin's get(kclass, qualifier, params), root scope lookups,
ObjectsUtils equality to Intrinsics.areEqual and LazyFactory.lazy(n, f) to LazyKt.lazy(mode, f)."""
import re, sys

SIMPLE = {  # project name -> (real simple name, import)
 'LambdaBase': ('Lambda', 'kotlin.jvm.internal.Lambda'),
 'ArityLambda': ('Lambda', 'kotlin.jvm.internal.Lambda'),
 'Lambda': ('Lambda', 'kotlin.jvm.internal.Lambda'),
 'BinaryFunction': ('Function2', 'kotlin.jvm.functions.Function2'),
 'TwoArgFunction': ('Function2', 'kotlin.jvm.functions.Function2'),
 'UnaryFunction': ('Function1', 'kotlin.jvm.functions.Function1'),
 'SingleArgFunction': ('Function1', 'kotlin.jvm.functions.Function1'),
 'NoArgFunction': ('Function0', 'kotlin.jvm.functions.Function0'),
 'ThreeArgFunction': ('Function3', 'kotlin.jvm.functions.Function3'),
 'QuadFunction': ('Function4', 'kotlin.jvm.functions.Function4'),
 'Unit': ('Unit', 'kotlin.Unit'),
 'UnitValue': ('Unit', 'kotlin.Unit'),
 'Scope': ('Scope', 'org.koin.core.scope.Scope'),
 'Scope2': ('Scope', 'org.koin.core.scope.Scope'),
 'Scope3': ('Scope', 'org.koin.core.scope.Scope'),
 'DependencyScope': ('Scope', 'org.koin.core.scope.Scope'),
 'ParametersHolder': ('ParametersHolder', 'org.koin.core.parameter.ParametersHolder'),
 'FactoryParameters': ('ParametersHolder', 'org.koin.core.parameter.ParametersHolder'),
 'CoroutineScope3': ('CoroutineScope', 'kotlinx.coroutines.CoroutineScope'),
 'CoroutineScope': ('CoroutineScope', 'kotlinx.coroutines.CoroutineScope'),
 'ResultCallback4': ('Continuation', 'kotlin.coroutines.Continuation'),
 'Continuation': ('Continuation', 'kotlin.coroutines.Continuation'),
 'vSX5gzSRvMp0JGC1': ('Lambda', 'kotlin.jvm.internal.Lambda'),
 'sAfwKc4oLn6OJGB': ('Function2', 'kotlin.jvm.functions.Function2'),
 'Y5hi1t37xA1QUnkLc': ('Scope', 'org.koin.core.scope.Scope'),
 'Ne8uC6pGVh2k14GpqBg4': ('ParametersHolder', 'org.koin.core.parameter.ParametersHolder'),
 'LazyValue': ('Lazy', 'kotlin.Lazy'),
 'LazyHolder': ('Lazy', 'kotlin.Lazy'),
 'Qualifier2': ('Qualifier', 'org.koin.core.qualifier.Qualifier'),
 'Koin': ('Koin', 'org.koin.core.Koin'),
 'Module': ('Module', 'org.koin.core.module.Module'),
 'KoinAware': ('KoinComponent', 'org.koin.core.component.KoinComponent'),
 'BeanDefinitionHolder': ('KoinScopeComponent', 'org.koin.core.component.KoinScopeComponent'),
 'KoinScopeOwner': ('KoinScopeComponent', 'org.koin.core.component.KoinScopeComponent'),
}
for n in range(0, 23):
    SIMPLE['Function%d' % n] = ('Function%d' % n, 'kotlin.jvm.functions.Function%d' % n)
KCLASS = re.compile(r'\b(?:Reflection\.(?:getKotlinClass|getOrCreateKotlinClass|typeOf|factory)|TypeKeys\.(?:get|keyOf)'
                    r'|TypeRefs\.forClass|TypeTokens\.(?:get|keyOf|of|typeOf)|ClassRefs\.of|Typeable\.typeOf|x867qk5vUAgR9i5iz0RPxcdUexF0\.gUNO9DS7SDgtntNwpt47uaEK)\(')
ARG = r'(null|\(\w+\)\s*null|[\w.]+|[\w.]+\([^()]*\))'
KC = r'(JvmClassMappingKt\.getKotlinClass\([\w.]+\.class\))'
GET = re.compile(r'\.(get|getOrNull|gUNO9DS7SDgtntNwpt47uaEK|resolve)\s*\(\s*' + ARG + r'\s*,\s*' + KC + r'\s*,\s*')

def fix(src):
    pkg = re.search(r'^package ([\w.]+);', src, re.M)
    imports = set(re.findall(r'^import ([\w.]+);', src, re.M))
    need = set()
    head_end = 0
    m = list(re.finditer(r'^(package|import) [^\n]*\n', src, re.M))
    head_end = m[-1].end() if m else 0
    head, body = src[:head_end], src[head_end:]
    if 'extends FunctionBase' in body:
        body = body.replace('extends FunctionBase', 'extends Lambda'); need.add('kotlin.jvm.internal.Lambda')
    for name, (real, imp) in SIMPLE.items():
        pat = re.compile(r'(?<![\w.])' + name + r'\b')
        if pat.search(body):
            # a name that the file imports from elsewhere is that class, not the copy
            if any(i.endswith('.' + name) and i != imp and not i.startswith('app.di.') for i in imports):
                continue
            body = pat.sub(real, body); need.add(imp)
    if KCLASS.search(body):
        body = KCLASS.sub('JvmClassMappingKt.getKotlinClass(', body); need.add('kotlin.jvm.JvmClassMappingKt')
    body = GET.sub(lambda mm: '.%s(%s, %s, ' % ('getOrNull' if mm.group(1) == 'getOrNull' else 'get', mm.group(3), mm.group(2)), body)
    if 'implements Function2' in body:
        body = re.sub(r'(public (?:final )?Object) JFyJnen8VTMSvH8jU5OrCJ\(Object', r'\1 invoke(Object', body)
    for a, b in [(r'\.scopeRegistry\.rootScope\b', '.getScopeRegistry().getRootScope()'),
                 (r'\.registry\.rootScope\b', '.getScopeRegistry().getRootScope()'),
                 (r'\bKoinHolder\.requireKoin\(\)', 'GlobalContext.INSTANCE.get()')]:
        if re.search(a, body):
            body = re.sub(a, b, body)
            if 'GlobalContext' in b: need.add('org.koin.core.context.GlobalContext')
    if re.search(r'\bObjectsUtils\.(equal|areEqual|equals|isEqual|compare)\(', body):
        body = re.sub(r'\bObjectsUtils\.(equal|areEqual|equals|isEqual)\(', 'Intrinsics.areEqual(', body)
        body = re.sub(r'\bObjectsUtils\.compare\(', 'Intrinsics.compare(', body)
        need.add('kotlin.jvm.internal.Intrinsics')
    MODES = {'1': 'SYNCHRONIZED', '2': 'PUBLICATION', '3': 'NONE'}
    if re.search(r'\bLazyFactory\.(lazy|create)\(\s*[123]\s*,', body):
        body = re.sub(r'\bLazyFactory\.(?:lazy|create)\(\s*([123])\s*,', lambda mm: 'LazyKt.lazy(LazyThreadSafetyMode.%s,' % MODES[mm.group(1)], body)
        need.add('kotlin.LazyKt'); need.add('kotlin.LazyThreadSafetyMode')
    # kotlin's Lambda<R> takes the result type of the FunctionN it implements
    body = re.sub(r'extends Lambda(\s+implements\s+Function\d+<(?:[^<>]|<[^<>]*>)*?,\s*([\w.]+(?:<[^<>]*>)?)>)',
                  lambda mm: 'extends Lambda<%s>%s' % (mm.group(2), mm.group(1)), body)
    body = re.sub(r'extends Lambda(\s+implements\s+Function0<([\w.]+(?:<[^<>]*>)?)>)',
                  lambda mm: 'extends Lambda<%s>%s' % (mm.group(2), mm.group(1)), body)
    # drop imports of the project's copies that were renamed away
    head = re.sub(r'^import app\.di\.(%s);\n' % '|'.join(SIMPLE), '', head, flags=re.M)
    if 'x867qk5vUAgR9i5iz0RPxcdUexF0' not in body:
        head = head.replace('import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;\n', '')
    imports = set(re.findall(r'^import ([\w.]+);', head, re.M))
    add = sorted(i for i in need if i not in imports)
    if add:
        block = ''.join('import %s;\n' % i for i in add)
        pm = re.search(r'^package [\w.]+;\n', head, re.M)
        if pm:
            head = head[:pm.end()] + '\n' + block + head[pm.end():]
        else:
            head = block + head
    return head + body

for f in sys.argv[1:]:
    s = open(f).read(); t = fix(s)
    if t != s:
        open(f, 'w').write(t)
