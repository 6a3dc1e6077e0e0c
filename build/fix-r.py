"""After aapt: puts back the framework attributes that fix-res.py had to drop (they are newer than Debian's
framework-res.apk) into the styleables of the generated R classes, with their real ids, so that library code
reading R.styleable.X_android_NAME finds it and Robolectric's newer framework resolves it.
Usage: fix-r.py GEN_DIR UNKNOWN_ATTRS_FILE RES_DIR..."""
import os, re, sys

gen, attrs_file, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
ids = {}
for line in open(attrs_file):
    parts = line.split('#')[0].split()
    if len(parts) == 2:
        ids[parts[0]] = int(parts[1], 16)
wanted = []  # (styleable, attr name, id)
for res in res_dirs:
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml') or not os.path.basename(d).startswith('values'):
                continue
            text = open(os.path.join(d, f), encoding='utf-8').read()
            for m in re.finditer(r'<declare-styleable name="([\w.]+)">(.*?)</declare-styleable>', text, re.S):
                for name in re.findall(r'<attr name="android:(\w+)"', m.group(2)):
                    if name in ids and (m.group(1).replace('.', '_'), name, ids[name]) not in wanted:
                        wanted.append((m.group(1).replace('.', '_'), name, ids[name]))
for d, _, files in os.walk(gen):
    for f in files:
        if f != 'R.java':
            continue
        path = os.path.join(d, f)
        src = open(path, encoding='utf-8').read()
        for styleable, name, attr_id in wanted:
            field = f'{styleable}_android_{name}'
            m = re.search(r'(public static final int\[\] ' + styleable + r' = \{)([^}]*)(\};)', src)
            if not m or re.search(r'\b' + field + r' =', src):
                continue
            values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            pos = sum(1 for v in values if v < attr_id)
            values.insert(pos, attr_id)
            src = src[:m.start(2)] + '\n            ' + ', '.join(f'0x{v:08x}' for v in values) + '\n        ' + src[m.end(2):]
            src = re.sub(r'(public static final int ' + styleable + r'_\w+ = )(\d+);',
                         lambda x: x.group(1) + str(int(x.group(2)) + (1 if int(x.group(2)) >= pos else 0)) + ';', src)
            src = src.replace(m.group(1), f'public static final int {field} = {pos};\n        ' + m.group(1), 1)
        open(path, 'w', encoding='utf-8').write(src)
