#!/usr/bin/env python3
"""Points the storage code's uses of the project's Room/SQLite copies at androidx.room 2.2.5 / androidx.sqlite.
usage: roomvocab.py FILE...   Rewrites in place; review the diff, then compile. The copies bound a
string as (value, index) and took an adapter mode (1 insert, 0 update/delete); both are mended here."""
import re, sys
SIMPLE = {
 'AppDatabase': ('RoomDatabase', 'androidx.room.RoomDatabase'),
 'ShortcutDatabase': ('RoomDatabase', 'androidx.room.RoomDatabase'),
 'SqlStatement': ('SupportSQLiteStatement', 'androidx.sqlite.db.SupportSQLiteStatement'),
 'SqlStatementWrapper': ('SupportSQLiteStatement', 'androidx.sqlite.db.SupportSQLiteStatement'),
 'CompiledStatement': ('SupportSQLiteStatement', 'androidx.sqlite.db.SupportSQLiteStatement'),
 'SharedStatement': ('SharedSQLiteStatement', 'androidx.room.SharedSQLiteStatement'),
 'StatementPool': ('SharedSQLiteStatement', 'androidx.room.SharedSQLiteStatement'),
 'InsertAdapter': ('EntityInsertionAdapter', 'androidx.room.EntityInsertionAdapter'),
 'SqliteDatabaseWrapper': ('SupportSQLiteDatabase', 'androidx.sqlite.db.SupportSQLiteDatabase'),
 'SchemaMigration': ('Migration', 'androidx.room.migration.Migration'),
 'BaseMigration': ('Migration', 'androidx.room.migration.Migration'),
 'Migration': ('Migration', 'androidx.room.migration.Migration'),
 'CursorColumns': ('CursorUtil', 'androidx.room.util.CursorUtil'),
 'ParamQuery': ('RoomSQLiteQuery', 'androidx.room.RoomSQLiteQuery'),
 'QueryStatement': ('RoomSQLiteQuery', 'androidx.room.RoomSQLiteQuery'),
 'PooledQuery': ('RoomSQLiteQuery', 'androidx.room.RoomSQLiteQuery'),
 'PooledStatement': ('RoomSQLiteQuery', 'androidx.room.RoomSQLiteQuery'),
 'SqlQuery': ('RoomSQLiteQuery', 'androidx.room.RoomSQLiteQuery'),
}
def fix(src, own_names):
    m = list(re.finditer(r'^(package|import) [^\n]*\n', src, re.M))
    he = m[-1].end() if m else 0
    head, body = src[:he], src[he:]
    imports = set(re.findall(r'^import ([\w.]+);', head, re.M))
    need = set()
    for name, (real, imp) in SIMPLE.items():
        if name in own_names:
            continue
        pat = re.compile(r'(?<![\w.])' + name + r'\b')
        if pat.search(body):
            if any(i.endswith('.' + name) and not i.startswith('app.') for i in imports):
                continue
            body = pat.sub(real, body); need.add(imp)
    body = re.sub(r'\bCursorUtil\.columnIndex\(', 'CursorUtil.getColumnIndexOrThrow(', body)
    body = re.sub(r'\bCursorUtil\.indexOf\(', 'CursorUtil.getColumnIndexOrThrow(', body)
    body = re.sub(r'\bRoomSQLiteQuery\.obtain\(', 'RoomSQLiteQuery.acquire(', body)
    # the copies bind a string as (value, index); Room binds (index, value)
    body = re.sub(r'\.bindString\(\s*([\w.\[\]()]+?)\s*,\s*(\d+|_argIndex|\w*[iI]ndex\w*|i\d?)\s*\)', r'.bindString(\2, \1)', body)
    if re.search(r'\bQueryPlaceholders\.append\(', body):
        body = re.sub(r'\bQueryPlaceholders\.append\(\s*([^,]+?)\s*,\s*(\w+)\s*\)', r'StringUtil.appendPlaceholders(\2, \1)', body)
        need.add('androidx.room.util.StringUtil')
    # the copy's adapter took a mode: 1 inserts (EntityInsertionAdapter), 0 updates/deletes
    if re.search(r'extends EntityInsertionAdapter\b', body):
        if re.search(r'super\(\s*\w+\s*,\s*0\s*\)', body):
            body = re.sub(r'extends EntityInsertionAdapter\b', 'extends EntityDeletionOrUpdateAdapter', body)
            need.add('androidx.room.EntityDeletionOrUpdateAdapter')
            head = head.replace('import androidx.room.EntityInsertionAdapter;\n', '')
        body = re.sub(r'super\(\s*(\w+)\s*,\s*[01]\s*\)', r'super(\1)', body)
    if re.search(r'extends (SharedSQLiteStatement|EntityInsertionAdapter|EntityDeletionOrUpdateAdapter)\b', body):
        body = re.sub(r'(public (?:final )?String) getSql\(\)', r'\1 createQuery()', body)
    if 'SupportSQLiteDatabase' in body:
        body = re.sub(r'\b(\w+)\.execute\(', lambda mm: mm.group(1) + ('.execSQL(' if re.search(r'SupportSQLiteDatabase\s+' + mm.group(1) + r'\b', body) else '.execute('), body)
    head = re.sub(r'^import app\.di\.(%s);\n' % '|'.join(SIMPLE), '', head, flags=re.M)
    imports = set(re.findall(r'^import ([\w.]+);', head, re.M))
    add = sorted(i for i in need if i not in imports)
    if add:
        pm = re.search(r'^package [\w.]+;\n', head, re.M)
        block = ''.join('import %s;\n' % i for i in add)
        head = head[:pm.end()] + '\n' + block + head[pm.end():] if pm else block + head
    return head + body

for f in sys.argv[1:]:
    s = open(f).read()
    own = set(re.findall(r'\b(?:class|interface) (\w+)', s))
    t = fix(s, own)
    if t != s: open(f, 'w').write(t)
